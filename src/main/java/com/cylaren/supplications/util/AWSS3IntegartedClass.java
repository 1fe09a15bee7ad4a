/*
 * Builds an S3 client from a key pair held in two string resources and fetches objects from one
 * fixed bucket. The constructor must run first, because getS3FileObject reads the client it sets
 * up. When the preference "S3EndpointPrefKey" holds a value, requests go to that endpoint and not
 * to the default one.
 */
package com.cylaren.supplications.util;

import android.content.Context;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.S3Object;
import com.cylaren.supplications.R;

public class AWSS3IntegartedClass 
{
	private AmazonS3Client mS3Client=null;
	private final String BUCKET = "supplicationaudiobucket";
	
	public AWSS3IntegartedClass(Context context)
    {
		AWSCredentials credentials = new BasicAWSCredentials(context.getString(R.string.AWS_API_KEY),context.getString(R.string.AWS_API_SEC_KEY));
		mS3Client = new AmazonS3Client(credentials);
		// An endpoint set in the preferences replaces the AWS default.
		String endpoint = Utilities.getPrefrences(context).getString("S3EndpointPrefKey", null);
		if(endpoint!=null)
		{
			mS3Client.setEndpoint(endpoint);
		}
	}
	
	public S3Object getS3FileObject(Context context,String fileDir) throws Exception
    {
		// The path becomes the object key within BUCKET, for example "simple/Dua_8.mp3".
		GetObjectRequest objRequest = new GetObjectRequest(BUCKET, fileDir);
		if(mS3Client==null)
		{
			AWSS3IntegartedClass awsClient = new AWSS3IntegartedClass(context);
		}
		// The returned object carries an open content stream, which the caller must read or abort.
		return mS3Client.getObject(objRequest);
	}
	
}
