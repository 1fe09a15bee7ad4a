package com.cylaren.supplications.db;

import de.greenrobot.dao.DaoException;

import java.util.Date;
import java.util.List;

/**
 * Entity for a submenu row, tied to one MAINMENU through mainMenuId and to many DETAIL rows.
 */
public class SUBMENU {

    private Long id;
    private String name;
    private Boolean favorite;
    private java.util.Date recent_date;
    /**
     * Primitive long, so the to-one link always has a key and cannot be null.
     */
    private long mainMenuId;
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SUBMENUDao myDao;

    private MAINMENU mAINMENU;
    /**
     * Key the cached MAINMENU was loaded for. It is compared with mainMenuId to detect a change.
     */
    private Long mAINMENU__resolvedKey;

    private List<DETAIL> Details;

    public SUBMENU() {
    }

    public SUBMENU(Long id) {
        this.id = id;
    }

    /**
     * Does not attach a session, so relations and delete, update and refresh fail until
     * __setDaoSession is called.
     */
    public SUBMENU(Long id, String name, Boolean favorite, java.util.Date recent_date, long mainMenuId) {
        this.id = id;
        this.name = name;
        this.favorite = favorite;
        this.recent_date = recent_date;
        this.mainMenuId = mainMenuId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, detaching the entity.
        myDao = daoSession != null ? daoSession.getSUBMENUDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public java.util.Date getRecent_date() {
        return recent_date;
    }

    public void setRecent_date(java.util.Date recent_date) {
        this.recent_date = recent_date;
    }

    public long getMainMenuId() {
        return mainMenuId;
    }

    public void setMainMenuId(long mainMenuId) {
        this.mainMenuId = mainMenuId;
    }

    /** To-one relationship, resolved on first access. */
    public MAINMENU getMAINMENU() {
        long __key = this.mainMenuId;
        // Reloads when the relation was never resolved or mainMenuId changed since. E.g. resolved
        // for 4, then setMainMenuId(5), gives a reload of 5. A missing row is cached as null.
        if (mAINMENU__resolvedKey == null || !mAINMENU__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MAINMENUDao targetDao = daoSession.getMAINMENUDao();
            MAINMENU mAINMENUNew = targetDao.load(__key);
            // Load runs outside the lock; only the paired assignment of object and key is
            // synchronized.
            synchronized (this) {
                mAINMENU = mAINMENUNew;
            	mAINMENU__resolvedKey = __key;
            }
        }
        return mAINMENU;
    }

    public void setMAINMENU(MAINMENU mAINMENU) {
        // Rejected because mainMenuId has a not-null constraint.
        if (mAINMENU == null) {
            throw new DaoException("To-one property 'mainMenuId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.mAINMENU = mAINMENU;
            mainMenuId = mAINMENU.getId();
            mAINMENU__resolvedKey = mainMenuId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<DETAIL> getDetails() {
        if (Details == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DETAILDao targetDao = daoSession.getDETAILDao();
            // Queried by this entity's id and kept until resetDetails. Changes to the list are not
            // saved.
            List<DETAIL> DetailsNew = targetDao._querySUBMENU_Details(id);
            synchronized (this) {
                // Rechecked under the lock so concurrent first callers all get the same list
                // instance.
                if(Details == null) {
                    Details = DetailsNew;
                }
            }
        }
        return Details;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDetails() {
        // The next getDetails call queries the database again.
        Details = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
