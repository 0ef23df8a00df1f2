/*
 * Renders a link tag by storing its settings as request attributes for the page at _PAGE to read.
 * The string settings arrive through setters, and name/value pairs arrive through addParam from
 * nested tags. doStartTag evaluates the body so those nested tags can call addParam. setAttributes
 * then publishes every field under a "singlePagePortlet:link:" key, and cleanUp resets some fields
 * so a reused instance does not carry them into the next tag.
 */
package it.ixdenia.tags;

import com.liferay.taglib.util.IncludeTag;
import com.liferay.taglib.util.ParamAncestorTag;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

/**
 * Tag che genera un link per il portlet a pagina singola
 */
public class SinglePagePortletLinkTag extends IncludeTag
		implements ParamAncestorTag {
	/**
	 * The included page reads the request attributes written in setAttributes, so the keys there
	 * and in this page must match.
	 */
	private static final String _PAGE = "/html/taglib/portletSinglePage/link/page.jsp";
	/**
	 * Impostare questo attributo su true significa che le chiamate a
	 * {@link #cleanUp} elimineranno gli attributi impostati da
	 * {@link #setAttributes}.
	 */
	private static final boolean _CLEAN_UP_SET_ATTRIBUTES = true;
	
	@Override
	protected String getPage() {
		return _PAGE;
	}

	/**
	 * Each key is the "singlePagePortlet:link:" prefix plus the field name, for example div
	 * becomes "singlePagePortlet:link:div". Any setting that was never given is stored as null.
	 */
	@Override
	protected void setAttributes(HttpServletRequest request) {
		request.setAttribute("singlePagePortlet:link:div", getDiv());
		request.setAttribute("singlePagePortlet:link:label", getLabel());
		request.setAttribute("singlePagePortlet:link:link", getLink());
		request.setAttribute("singlePagePortlet:link:afterRenderEvents", getAfterRenderEvents());

		request.setAttribute("singlePagePortlet:link:beforeStart", getBeforeStart());
		request.setAttribute("singlePagePortlet:link:onComplete", getOnComplete());
		request.setAttribute("singlePagePortlet:link:onError", getOnError());
		request.setAttribute("singlePagePortlet:link:loadingDiv", getLoadingDiv());

		request.setAttribute("singlePagePortlet:link:cssClass", getCssClass());
		request.setAttribute("singlePagePortlet:link:style", getStyle());
		request.setAttribute("singlePagePortlet:link:id", getId());
		request.setAttribute("singlePagePortlet:link:iconCssClass", getIconCssClass());
		// This is null when no addParam call happened, so the page must handle a missing map.
		request.setAttribute("singlePagePortlet:link:parameters", parameters);
	}

	/**
	 * Including the body lets nested parameter tags run their addParam calls on this tag.
	 */
	@Override
	public int doStartTag() {
		return EVAL_BODY_INCLUDE;
	}
	
	/**
	 * Runs after the page is included: div, label, link and the parameters are reset, so a pooled
	 * instance starts the next tag without them. The other fields keep their values.
	 */
	@Override
	protected void cleanUp() {
		setDiv(null);
		setLabel(null);
		setLink(null);
		parameters = null;
	}
	
	@Override
	protected boolean isCleanUpSetAttributes() {
		return _CLEAN_UP_SET_ATTRIBUTES;
	}
	
	/**
	 * Div a cui fare update ad esempio: overlay:content
	 */
	private String div;
	private String label;
	private String link;
	private String afterRenderEvents;
	
	private String loadingDiv;
	private String style;
	private String cssClass;
	private String iconCssClass;
	private String id;
	
	private String beforeStart;
	private String onComplete;
	private String onError;
	
	/**
	 * This map is created lazily by addParam and stays null until the first parameter arrives.
	 * cleanUp sets it back to null.
	 */
	private HashMap<String, String> parameters;
	
	public String getDiv() {
		return div;
	}

	public void setDiv(String div) {
		this.div = div;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getAfterRenderEvents() {
		return afterRenderEvents;
	}

	public void setAfterRenderEvents(String afterRenderEvents) {
		this.afterRenderEvents = afterRenderEvents;
	}

	public String getBeforeStart() {
		return beforeStart;
	}

	public void setBeforeStart(String beforeStart) {
		this.beforeStart = beforeStart;
	}

	public String getOnComplete() {
		return onComplete;
	}

	public void setOnComplete(String onComplete) {
		this.onComplete = onComplete;
	}

	public String getOnError() {
		return onError;
	}

	public void setOnError(String onError) {
		this.onError = onError;
	}

	public String getLoadingDiv() {
		return loadingDiv;
	}

	public void setLoadingDiv(String loadingDiv) {
		this.loadingDiv = loadingDiv;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getCssClass() {
		return cssClass;
	}

	public void setCssClass(String cssClass) {
		this.cssClass = cssClass;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIconCssClass() {
		return iconCssClass;
	}

	public void setIconCssClass(String iconCssClass) {
		this.iconCssClass = iconCssClass;
	}

	/**
	 * The map is created on the first call only. A repeated name replaces the earlier value, so
	 * addParam("a","1") then addParam("a","2") leaves {a=2}. The HashMap keeps no insertion order.
	 */
	@Override
	public void addParam(String name, String value) {
		if(parameters == null) {
			parameters = new HashMap<String, String>();
		}
		parameters.put(name, value);
	}
}
