/**
 * Stand-in for Liferay Portal 6.2, which needs Java 7 or 8 that these machines lack: it sets the
 * two portal services that IncludeTag calls and serves the webapp from embedded Tomcat.
 */
package portal;

import com.liferay.portal.kernel.servlet.DirectRequestDispatcherFactory;
import com.liferay.portal.kernel.servlet.DirectRequestDispatcherFactoryUtil;
import com.liferay.portal.kernel.util.Props;
import com.liferay.portal.kernel.util.PropsUtil;

import java.io.File;
import java.lang.reflect.Proxy;

import javax.servlet.ServletContext;

import org.apache.catalina.Context;
import org.apache.catalina.WebResourceRoot;
import org.apache.catalina.startup.Tomcat;
import org.apache.catalina.webresources.DirResourceSet;
import org.apache.catalina.webresources.StandardRoot;

public class Portal {
	public static Tomcat start(int port) throws Exception {
		ClassLoader loader = Portal.class.getClassLoader();
		// Every Props lookup returns null in this stub, whereas Liferay Portal answers from its
		// configured portal properties.
		PropsUtil.setProps((Props)Proxy.newProxyInstance(
			loader, new Class[] {Props.class}, (proxy, method, args) -> null));
		new DirectRequestDispatcherFactoryUtil().setDirectRequestDispatcherFactory(
			(DirectRequestDispatcherFactory)Proxy.newProxyInstance(
				loader, new Class[] {DirectRequestDispatcherFactory.class},
				(proxy, method, args) -> ((ServletContext)args[0]).getRequestDispatcher((String)args[1])));
		Tomcat tomcat = new Tomcat();
		tomcat.setBaseDir("target/tomcat");
		tomcat.setPort(port);
		Context context = tomcat.addWebapp("", new File("src/main/webapp").getAbsolutePath());
		context.setParentClassLoader(loader);
		WebResourceRoot resources = new StandardRoot(context);
		resources.addPreResources(
			new DirResourceSet(resources, "/", new File("stubs/webapp").getAbsolutePath(), "/"));
		context.setResources(resources);
		tomcat.getConnector();
		tomcat.start();
		return tomcat;
	}

	public static void main(String[] args) throws Exception {
		start(8080).getServer().await();
	}
}
