/*
 * An exception that carries an IabResult and uses that result's message as its own. Every
 * constructor ends in the (IabResult, Exception) one, so mResult is always set.
 */
package com.cylaren.supplications.util;

public class IabException extends Exception
{
	private static final long serialVersionUID = 1L;
	IabResult mResult;

    public IabException(IabResult r) {
    	this(r, null);
    }

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(IabResult r, Exception cause) {
        // r must not be null, because its message is read before the object exists.
        super(r.getMessage(), cause);
        mResult = r;
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /** Returns the IabResult (and significant error code) that signaled the error. */
    public IabResult getResult() { return mResult; }
}
