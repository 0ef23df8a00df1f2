/*
 * Starts the portal on any free port, requests index.jsp with item=a%26b, and checks that each
 * rendered link keeps its own query string.
 */
package it.ixdenia.tags;

import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.util.Scanner;

import org.apache.catalina.startup.Tomcat;
import org.junit.Test;

import portal.Portal;

public class SinglePagePortletLinkTagTest {
	@Test
	public void rendersEachLinkWithItsOwnParameters() throws Exception {
		Tomcat tomcat = Portal.start(0);
		try {
			// Port 0 picks a free port, which is read back from the connector; the \\A delimiter
			// makes next() return the whole response body.
			String html = new Scanner(new URL("http://localhost:" + tomcat.getConnector().getLocalPort() + "/index.jsp?item=a%26b").openStream(), "UTF-8").useDelimiter("\\A").next();
			assertTrue(html, html.contains("<a class=\"btn\" href=\"content.jsp?item=a%26b\" id=\"item\" style=\"\""));
			assertTrue(html, html.contains("<i class=\"icon-file\"></i>Item</a>"));
			assertTrue(html, html.contains("getElementById('overlay:content').innerHTML"));
			assertTrue(html, html.contains("href=\"content.jsp?page=2\" id=\"page\""));
		}
		finally {
			tomcat.stop();
		}
	}
}
