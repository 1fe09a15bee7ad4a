/*
 * Gives access to one DAO for each of four entity types over one SQLiteDatabase, built from shared
 * DaoConfig templates. The constructor clones each template and sets up an identity scope of the
 * requested type on the clone, so each session keeps its own cache. It then creates each DAO with
 * its clone and this session and registers it by entity class. Entities such as SUBMENU reach
 * other DAOs through the session when they resolve relations.
 */
package com.cylaren.supplications.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig mAINMENUDaoConfig;
    private final DaoConfig sUBMENUDaoConfig;
    private final DaoConfig dETAILDaoConfig;
    private final DaoConfig productDaoConfig;

    private final MAINMENUDao mAINMENUDao;
    private final SUBMENUDao sUBMENUDao;
    private final DETAILDao dETAILDao;
    private final ProductDao productDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // daoConfigMap needs an entry for each of the four DAO classes; a missing one yields null
        // and fails on clone.
        mAINMENUDaoConfig = daoConfigMap.get(MAINMENUDao.class).clone();
        mAINMENUDaoConfig.initIdentityScope(type);

        sUBMENUDaoConfig = daoConfigMap.get(SUBMENUDao.class).clone();
        sUBMENUDaoConfig.initIdentityScope(type);

        dETAILDaoConfig = daoConfigMap.get(DETAILDao.class).clone();
        dETAILDaoConfig.initIdentityScope(type);

        productDaoConfig = daoConfigMap.get(ProductDao.class).clone();
        productDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its identity scope, and each gets this
        // session as its owner.
        mAINMENUDao = new MAINMENUDao(mAINMENUDaoConfig, this);
        sUBMENUDao = new SUBMENUDao(sUBMENUDaoConfig, this);
        dETAILDao = new DETAILDao(dETAILDaoConfig, this);
        productDao = new ProductDao(productDaoConfig, this);

        // Registering maps each entity class to its DAO for the base class's generic entity
        // operations.
        registerDao(MAINMENU.class, mAINMENUDao);
        registerDao(SUBMENU.class, sUBMENUDao);
        registerDao(DETAIL.class, dETAILDao);
        registerDao(Product.class, productDao);
    }
    
    /**
     * Empties each identity scope so that later loads read from the database instead of returning
     * cached objects.
     */
    public void clear() {
        mAINMENUDaoConfig.getIdentityScope().clear();
        sUBMENUDaoConfig.getIdentityScope().clear();
        dETAILDaoConfig.getIdentityScope().clear();
        productDaoConfig.getIdentityScope().clear();
    }

    public MAINMENUDao getMAINMENUDao() {
        return mAINMENUDao;
    }

    public SUBMENUDao getSUBMENUDao() {
        return sUBMENUDao;
    }

    public DETAILDao getDETAILDao() {
        return dETAILDao;
    }

    public ProductDao getProductDao() {
        return productDao;
    }

}
