/*
 * Lazily builds one process-wide database session over "supplications.db" and returns that same
 * session to every caller. The helper, database, master and session are each created once, in that
 * order, because each one needs the one before it. The "started" preference is read only when the
 * helper is first created, and its value goes into the helper's constructor.
 */
package com.cylaren.supplications.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.cylaren.supplications.db.DaoMaster;
import com.cylaren.supplications.db.DaoSession;

public class DAO 
{
	private static DaoSession sDaoSession = null;
	private static DaoMaster sDaoMaster = null;
	private static DaoMaster.DevOpenHelper sDOpenhelper = null;
	private static SQLiteDatabase sDataBase=null;

	public static DaoSession getSession(Context actvity) 
	{
		if(sDOpenhelper==null)
		{
	        SharedPreferences mUserSharedPrefrences = Utilities.getPrefrences(actvity);
			sDOpenhelper = new DaoMaster.DevOpenHelper(actvity,"supplications.db", null,mUserSharedPrefrences.getBoolean("started",false));
		}
		if(sDataBase==null)
		{
			sDataBase = sDOpenhelper.getWritableDatabase();
		}
		if(sDaoMaster==null)
		{
			sDaoMaster = new DaoMaster(sDataBase);
		}
		if(sDaoSession==null)
		{
			sDaoSession = sDaoMaster.newSession();			
		}
		return sDaoSession;
	}


}
