<%@ taglib uri="http://ixdenia.it/tld/single-page-portlet" prefix="sp" %>
<%@ taglib uri="http://liferay.com/tld/util" prefix="liferay-util" %>
<sp:link cssClass="btn" div="overlay:content" iconCssClass="icon-file" id="item" label="Item" link="content.jsp">
	<liferay-util:param name="item" value="${param.item}" />
</sp:link>
<sp:link cssClass="btn" div="overlay:content" iconCssClass="icon-file" id="page" label="Page 2" link="content.jsp">
	<liferay-util:param name="page" value="2" />
</sp:link>
<div id="overlay:content"></div>
