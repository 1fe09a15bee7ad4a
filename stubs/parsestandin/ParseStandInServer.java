package parsestandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Parse server that the push set-up registers the installation with: no Parse
 * server runs here. It serves only the installation class on 127.0.0.1 at the port and under the
 * path of the server URL it is given: POST <path>classes/_Installation keeps the installation under
 * a new objectId and answers 201 with that objectId and createdAt; PUT
 * <path>classes/_Installation/<objectId> adds the sent fields to a kept installation and answers
 * 200 with updatedAt; anything else answers 404.
 */
public class ParseStandInServer
{
	private static final String INSTALLATIONS = "classes/_Installation";

	private final HttpServer mServer;
	private final String mPath;
	private final Map<String, JSONObject> mInstallations = new ConcurrentHashMap<String, JSONObject>();

	public ParseStandInServer(String serverUrl) throws IOException
	{
		URL url = new URL(serverUrl);
		mPath = url.getPath();
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
		mServer.createContext("/", this::handle);
		mServer.start();
	}

	/** The fields of the installation kept under objectId, or null. */
	public JSONObject getInstallation(String objectId)
	{
		return mInstallations.get(objectId);
	}

	public void stop()
	{
		mServer.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		String method = exchange.getRequestMethod();
		try
		{
			if(method.equals("POST") && path.equals(mPath + INSTALLATIONS))
			{
				String objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
				String createdAt = now();
				JSONObject installation = readBody(exchange).put("objectId", objectId).put("createdAt", createdAt);
				mInstallations.put(objectId, installation);
				answer(exchange, 201, new JSONObject().put("objectId", objectId).put("createdAt", createdAt));
				return;
			}
			JSONObject installation = path.startsWith(mPath + INSTALLATIONS + "/")
					? mInstallations.get(path.substring((mPath + INSTALLATIONS + "/").length())) : null;
			if(method.equals("PUT") && installation != null)
			{
				JSONObject fields = readBody(exchange);
				for(Iterator<String> keys = fields.keys(); keys.hasNext();)
				{
					String key = keys.next();
					installation.put(key, fields.get(key));
				}
				String updatedAt = now();
				installation.put("updatedAt", updatedAt);
				answer(exchange, 200, new JSONObject().put("updatedAt", updatedAt));
				return;
			}
			answer(exchange, 404, new JSONObject().put("code", 101).put("error", "object not found"));
		}
		catch(JSONException e)
		{
			throw new IOException(e);
		}
	}

	private static JSONObject readBody(HttpExchange exchange) throws IOException, JSONException
	{
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		return body.isEmpty() ? new JSONObject() : new JSONObject(body);
	}

	private static void answer(HttpExchange exchange, int status, JSONObject body) throws IOException
	{
		byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}

	private static String now()
	{
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(new Date());
	}
}
