package com.jallerel.mysdk;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;

/**
 * Stand-in for the SDK's ad server (a server that can't be had): serves the files of
 * stubs/adserver (the promotion list and its placeholder images) over HTTP, at the host and port
 * of the app's sdk_server setting.
 */
public class AdServer {
	static HttpServer server;

	public static void start(Context context) throws IOException {
		if (server != null)
			return;
		URL address = new URL(context.getString(R.string.sdk_server));
		server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
		server.createContext("/", exchange -> {
			File file = new File("stubs/adserver", exchange.getRequestURI().getPath());
			if (file.isFile()) {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
	}

	public static void stop() {
		if (server != null)
			server.stop(0);
		server = null;
	}
}
