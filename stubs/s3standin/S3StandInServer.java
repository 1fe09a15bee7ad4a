package s3standin;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in for the Amazon S3 server: no S3 can be reached here. It hands on to Python's
 * http.server serving a folder on 127.0.0.1 at a free port, so GET /<bucket>/<key> returns the
 * file at folder/<bucket>/<key> with its Content-Length, and a missing key answers 404. Point the
 * app's S3 client at getEndpoint() through the "S3EndpointPrefKey" preference.
 */
public class S3StandInServer
{
	private final Process mProcess;
	private final int mPort;

	public S3StandInServer(File folder) throws IOException, InterruptedException
	{
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			mPort = socket.getLocalPort();
		}
		mProcess = new ProcessBuilder("python3", "-m", "http.server", String.valueOf(mPort), "--bind", "127.0.0.1",
				"--directory", folder.getAbsolutePath()).redirectErrorStream(true)
				.redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		for(int tries = 0; tries < 100; tries++)
		{
			try (Socket probe = new Socket("127.0.0.1", mPort))
			{
				return;
			}
			catch(IOException notYet)
			{
				Thread.sleep(50);
			}
		}
		stop();
		throw new IOException("S3 stand-in did not start");
	}

	public String getEndpoint()
	{
		return "http://127.0.0.1:" + mPort;
	}

	public void stop()
	{
		mProcess.destroy();
	}
}
