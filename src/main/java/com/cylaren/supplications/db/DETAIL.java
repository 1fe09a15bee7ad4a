/*
 * Holds one DETAIL row, an Arabic text with its meaning, and lazily resolves its parent SUBMENU
 * through the DaoSession that DETAILDao attaches when it manages the entity.
 */
package com.cylaren.supplications.db;

import de.greenrobot.dao.DaoException;

/**
 * Entity for one supplication, tied to one SUBMENU through subMenuId.
 */
public class DETAIL {

    private Integer id;
    private String arabic;
    private String meaning;
    private Long subMenuId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private SUBMENU sUBMENU;
    private Long sUBMENU__resolvedKey;

    public DETAIL(Integer id, String arabic, String meaning, Long subMenuId) {
        this.id = id;
        this.arabic = arabic;
        this.meaning = meaning;
        this.subMenuId = subMenuId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getArabic() {
        return arabic;
    }

    public void setArabic(String arabic) {
        this.arabic = arabic;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public Long getSubMenuId() {
        return subMenuId;
    }

    public void setSubMenuId(Long subMenuId) {
        this.subMenuId = subMenuId;
    }

    /** To-one relationship, resolved on first access. */
    public SUBMENU getSUBMENU() {
        Long __key = this.subMenuId;
        // Reloads only when subMenuId has changed since the last resolve, so a new subMenuId is
        // picked up on the next call. An entity built with the constructor and never attached has
        // no session and throws here.
        if (sUBMENU__resolvedKey == null || !sUBMENU__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SUBMENUDao targetDao = daoSession.getSUBMENUDao();
            SUBMENU sUBMENUNew = targetDao.load(__key);
            // Both fields are set under one lock, so another thread never pairs the new SUBMENU
            // with the old key.
            synchronized (this) {
                sUBMENU = sUBMENUNew;
                sUBMENU__resolvedKey = __key;
            }
        }
        return sUBMENU;
    }

}
