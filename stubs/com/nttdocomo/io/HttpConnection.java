/*
 * Stand-in for the DoJa phone runtime: com.nttdocomo.io.HttpConnection. The request body is written
 * before connect(); the reply is read after it.
 */
package com.nttdocomo.io;

import java.io.IOException;

import javax.microedition.io.ContentConnection;

public interface HttpConnection extends ContentConnection {
	void setRequestMethod(String method) throws IOException;

	void setRequestProperty(String key, String value) throws IOException;

	void connect() throws IOException;
}
