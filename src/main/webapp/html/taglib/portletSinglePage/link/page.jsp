<%@ page import="java.net.URLEncoder,java.util.*" %><%
String prefix = "singlePagePortlet:link:";
Map<String, Object> tag = new HashMap<String, Object>();

for (String key : Collections.list(request.getAttributeNames())) {
	if (key.startsWith(prefix)) {
		tag.put(key.substring(prefix.length()), request.getAttribute(key));
	}
}

String href = (String)tag.get("link");
Map<String, String> parameters = (Map<String, String>)tag.get("parameters");

if (parameters != null) {
	for (Map.Entry<String, String> parameter : parameters.entrySet()) {
		href += (href.contains("?") ? "&" : "?") + URLEncoder.encode(parameter.getKey(), "UTF-8") + "=" + URLEncoder.encode(parameter.getValue(), "UTF-8");
	}
}

tag.put("href", href);
pageContext.setAttribute("tag", tag);
%>
<a class="${tag.cssClass}" href="${tag.href}" id="${tag.id}" style="${tag.style}" onclick="var x = new XMLHttpRequest(), l = document.getElementById('${tag.loadingDiv}'); ${tag.beforeStart}; if (l) l.style.display = ''; x.onloadend = function() { if (l) l.style.display = 'none'; if (x.status == 200) { document.getElementById('${tag['div']}').innerHTML = x.responseText; '${tag.afterRenderEvents}'.split(',').forEach(function(e) { if (e) document.dispatchEvent(new Event(e.trim())); }); ${tag.onComplete}; } else { ${tag.onError}; } }; x.open('GET', this.href); x.send(); return false;"><i class="${tag.iconCssClass}"></i>${tag.label}</a>
