/*
 * Downloads two MP3 files for each DETAIL row from S3 into app-private storage on a background
 * thread, and shows progress in a single notification with id 10025. The constructor loads the
 * rows and drops a fixed set of row ids from them. doInBackground walks the remaining rows in
 * order, fetching the "simple/" and "learn/" copy of each, and updates the notification after each
 * row. Integer preferences record progress: the row being fetched is stored before its files, and
 * a failure records that row so the next run resumes there. When the task completes, it stores 2
 * under "DownloadPreferenceKey", and later runs return at once.
 */
package com.cylaren.supplications.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import com.amazonaws.services.s3.model.S3Object;
import com.cylaren.supplications.MainActivity;
import com.cylaren.supplications.R;
import com.cylaren.supplications.db.DETAIL;
import com.cylaren.supplications.db.Product;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class AWSS3Interaction extends AsyncTask<String, Long, String> 
{
	/**
	 * Static so the static notification helpers can reach it. Each constructor sets it, so a
	 * constructor must run before sendNotification or removeNotification is called.
	 */
	private static NotificationManager mNotificationManager;
	private AWSS3IntegartedClass mAwsS3Object;
	private String mAppDirPath="";
	private static Context mContext;
	private List<DETAIL> mDetailDataList;
	private static String mNotifyTitle = "Download Audios";
	/**
	 * The shared builder is created by sendNotification and then changed by setProblemOccured and
	 * updateNotification, so on Honeycomb and later onPreExecute must run before either of those.
	 */
	@SuppressLint("NewApi") private static Notification.Builder mNotifyBuilder;
	private String mDownloadStatusText = "Downloading in progress... ";
	private ConnectionDetector mConnectDetect;
	/**
	 * Rows whose ids are in this array are removed from the download list in the constructor.
	 */
	private long[] mExcludeIds = new long[]{1,2,3,4,5,6,7,88,89,90,91,92,93,94,95,96,129,130,131,132,133,134,135,136,137,138,139,178,179,180,181,182};


	public AWSS3Interaction(Context context,AWSS3IntegartedClass awsS3Object) 
	{
		mContext = context;
		mAwsS3Object = awsS3Object;
		mAppDirPath = mContext.getFilesDir().getAbsolutePath()+"/audios/";
		
		mDetailDataList= DAO.getSession(mContext).getDETAILDao().loadAll();
		for(int index=0; index<mExcludeIds.length; index++)
		{
			// List.remove(Object) matches by equals, so a row leaves the list only if the freshly
			// loaded entity equals the one already in it.
			mDetailDataList.remove(DAO.getSession(mContext).getDETAILDao().loadByRowId(mExcludeIds[index]));
		}
		mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		mConnectDetect = new ConnectionDetector(mContext);
		createDirectory(mAppDirPath);
	}

	protected void createDirectory(String dirName)
	{
		File dir = new File(dirName);
		if(!dir.exists())
		{
			dir.mkdirs();
		}		
	}

	@Override
	protected void onCancelled() 
	{
	}
	@Override
	protected void onPreExecute() 
	{
		// Runs on the UI thread before doInBackground and posts an ongoing, non-dismissible
		// notification.
		sendNotification(mContext, "Download Audios", mDownloadStatusText, true);
	}

	@Override
	protected String doInBackground(String... params) 
	{
		try
		{
			// Product row 1 gates the download. A status of 0 records a problem at index 0, which
			// leaves no resume row, and then cancels.
			Product product = DAO.getSession(mContext).getProductDao().loadByRowId(1);
			if(product.getStatus()==0)
			{
				setProblemOccured(0,"Please purchase supplications before downloading.");
				return "";
			}
		}
		catch(Exception e)
		{
			return "";
		}
		// A value of 2 is written by onPostExecute once the download has finished.
		if(Utilities.getPreference(mContext, "DownloadPreferenceKey")==2)
		{
			return "";
		}
		boolean check = false;
		// The resume point is a row id, not a list position. If a failure at row 40 stored 40, the
		// next run skips ids below 40 and retries 40. When nothing is stored there, it falls back
		// to the last row that was started.
		int currentIndex = Utilities.getPreference(mContext, "DownloadIntruptPrefKey");
		if(currentIndex==0)
		{
			currentIndex = Utilities.getPreference(mContext, "DOWNLOADCURRENTPREFKEY");
		}
		for(DETAIL detail:mDetailDataList)
		{
		    // A currentIndex of 0 means no resume point, so every row is processed.
		    if(currentIndex==0 || detail.getId().intValue()>=currentIndex)
		    {
		    	int fileIndex = detail.getId().intValue();
		    	// This is stored before the fetch, so that a run killed mid-row resumes at this
		    	// row.
		    	Utilities.setPreferenceForInt(mContext, "DOWNLOADCURRENTPREFKEY", fileIndex);
		    	for(int count=0; count<2; count++)
		    	{
					String fileName = "Dua_"+fileIndex+".mp3";
					String fileDir="";
					String internalFileDir="";
			        // check flips on each pass, so the first pass fetches "simple/" and the second
			        // fetches "learn/". After two flips it is false again at the start of the next
			        // row.
			        if(!check)
				    {
				    	fileDir = "simple/"+fileName;
				    	internalFileDir = mAppDirPath+"simple/";
				    	check = true;
				    }
			        else
			        {
			        	fileDir = "learn/"+fileName;
				    	internalFileDir = mAppDirPath+"learn/";
				    	check = false;
			        }
			        // Connectivity is checked before each file. With no network, the row is
			        // recorded and the task stops.
			        if(!mConnectDetect.isNetworkConnected())
			        {
						setProblemOccured(fileIndex,"");
						return "";
					}
			        S3Object s3Object=null;
			        try
			        {
			        	s3Object = mAwsS3Object.getS3FileObject(mContext,fileDir);
			        }
			        catch(Exception e)
			        {
						setProblemOccured(fileIndex,"");
						return "";
					}
			        long fileSize =s3Object.getObjectMetadata().getContentLength();
			        File localFile = new File(internalFileDir+fileName);
				    // A write failure drops the partial file and stops the download at this row.
				    try
				    {
						// A file is downloaded again when it is missing or when its size differs
						// from the S3 length. For example, a 300 KB partial copy of a 1 MB object
						// is fetched again. abort() discards the unread stream of a file that is
						// already complete.
						if(!localFile.exists() || (localFile.exists() && localFile.length()!=fileSize))
						{
							createDirectory(internalFileDir);
						    writingFileLocally(s3Object.getObjectContent(), new FileOutputStream(internalFileDir+fileName));
						}
						else
						{
							s3Object.getObjectContent().abort();
						}
					}
				    catch (IOException e)
				    {
						localFile.delete();
						setProblemOccured(fileIndex,"");
						return "";
					}
				    catch (Exception e)
				    {
						localFile.delete();
						setProblemOccured(fileIndex,"");
						return "";
					}
		    	}
		    	// Progress is the row's list index. With 150 rows, index 75 shows 50%, and the
		    	// last row shows 149/150, which is 99%.
		    	updateNotification(mDetailDataList.indexOf(detail));
		    }
	    }
		return "";
	}

	/**
	 * Copies in 1 KB chunks until read returns no more bytes, then closes both streams, also when a
	 * read or write fails.
	 */
	private void writingFileLocally(InputStream inputStream, FileOutputStream fos) throws IOException 
	{
		int len = 0;
		byte[] buf = new byte[1024];
		try
		{
			while ((len = inputStream.read(buf)) > 0)
			{
				fos.write(buf, 0, len);
			}
		}
		finally
		{
			inputStream.close();
			fos.close();
		}
	}

	@Override
	protected void onProgressUpdate(Long... progress)
	{
	}

	@Override
	protected void onPostExecute(String result) 
	{
		// The ongoing notification is replaced by a dismissible one. Storing 2 makes later
		// doInBackground calls return immediately.
		removeNotification();
		sendNotification(mContext, "Upgaraded", "Audio file download completed", false);
		Utilities.setPreferenceForInt(mContext, "DownloadPreferenceKey", 2);
		Utilities.setPreferenceForInt(mContext, "DownloadIntrupptedPreferenceKey", 1);
	}

    /**
     * Stores the row to resume from, stores status 3 and shows subMsg, or the connection message
     * when subMsg is empty. It then makes the notification dismissible. cancel(true) makes the
     * task end in onCancelled, so onPostExecute does not write the finished status.
     */
    @SuppressLint("NewApi")
	private void setProblemOccured(int index,String subMsg)
    {
		Utilities.setPreferenceForInt(mContext, "DownloadIntruptPrefKey", index);
		Utilities.setPreferenceForInt(mContext, "DownloadIntrupptedPreferenceKey", 3);
        String msg = "Download stopped, connection issue.";
        if(subMsg.length()>0)
        {
        	msg = subMsg;
        }
		if(Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB)
		{
			sendOldNitification(msg);
		}
		else
		{
	        mNotifyBuilder.setContentText(msg);
	        mNotifyBuilder.setOngoing(false);
	        mNotifyBuilder.setAutoCancel(true);
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
			{
				mNotificationManager.notify(10025, mNotifyBuilder.build());
			}
			else
			{
				mNotificationManager.notify(10025, mNotifyBuilder.getNotification());
			}
		}
		cancel(true);
	}
	/**
	 * Each call replaces the shared builder. Reusing id 10025 replaces any notification already
	 * shown, and option true makes it ongoing. Jelly Bean added build(); older versions use
	 * getNotification().
	 */
	@SuppressLint("NewApi")
	public static void sendNotification(Context act,String title,String msg,boolean option)
	{
		if(Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB)
		{
			sendOldNitification(msg);
		}
		else
		{
	        mNotifyBuilder = new Notification.Builder(act);
	        mNotifyBuilder.setContentTitle(title).setContentText(msg);
	        mNotifyBuilder.setSmallIcon(R.drawable.ic_launcher);
	        if(option)
	        {
	        	mNotifyBuilder.setOngoing(true);
	        	mNotifyBuilder.setAutoCancel(false);
	        }
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
			{
				mNotificationManager.notify(10025, mNotifyBuilder.build());
			}
			else
			{
				mNotificationManager.notify(10025, mNotifyBuilder.getNotification());
			}
		}		
	}
	/**
	 * This path builds a notification for versions before Honeycomb that opens MainActivity. It
	 * relies on the static mContext that the constructor set.
	 */
	private static void sendOldNitification(String msg)
	{
        int icon = R.drawable.ic_launcher;
        long when = System.currentTimeMillis();
        // Set the icon, scrolling text and timestamp
		Intent notificationIntent = new Intent(mContext, MainActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0,notificationIntent, 0);
		Notification notification = new Notification(icon, mNotifyTitle, when);
		notification.setLatestEventInfo(mContext, mNotifyTitle, msg,contentIntent);
		mNotificationManager.notify(10025, notification);
	}

	
    public static void removeNotification() 
	{
    	mNotificationManager.cancel(10025);
	}

	@SuppressLint("NewApi") private void updateNotification(int progress)
	{
		// For example, progress 30 of 120 rows gives (30/120)*100, which is 25, and the text reads
		// "Downloading in progress... 25%".
		String msg = mDownloadStatusText+((int)((progress/((float)mDetailDataList.size()))*100))+"%";
		if(Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB)
		{
			sendOldNitification(msg);
		}
		else
		{
			mNotifyBuilder.setProgress(mDetailDataList.size(), progress, false);
			mNotifyBuilder.setContentText(msg);
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
			{
				mNotificationManager.notify(10025, mNotifyBuilder.build());
			}
			else
			{
				mNotificationManager.notify(10025, mNotifyBuilder.getNotification());
			}
		}
	}

}
