/*
 * Mutable request that is both the editor and the finished request: finish returns this object, so
 * later edits still change what is sent. The header and parameter lists are created on the first
 * add, so their getters return null until something is added. Both timeouts start at 10000, and
 * cookies are off unless set.
 */
package cn.pelnovia.talnelor.t.tools.http.base;

import cn.pelnovia.talnelor.t.tools.http.Head;
import cn.pelnovia.talnelor.t.tools.http.Parameter;
import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtHead;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRequest implements RequestEdit, RequestEdit.Request {

	/**
	 * Starting value for both the connect and the read timeout.
	 */
	private static final int DEFUALT_TIME_OUT = 10000;

    protected List<Head> mHeads;
    protected List<Parameter.TextParameter> mTextParameters;
    protected List<Parameter.StreamParamter> mStreamParamters;

    protected int readTimeOut = DEFUALT_TIME_OUT;
    protected int connectTimeOut = DEFUALT_TIME_OUT;
    protected Method mMethod;

    protected boolean isTakeCookie = false;

    protected String url;

    protected BaseRequest(String url, Method method) {
        this(url, method, false);
    }

    /**
     * A null or blank url, or a null method, throws IllegalArgumentException. setUrl and setMethod
     * later accept any value without this check.
     */
    protected BaseRequest(String url, Method method, boolean isTakeCookie) {
        if (url == null || "".equals(url.trim()) || method == null)
            throw new IllegalArgumentException("init is error");
        this.isTakeCookie = isTakeCookie;
        this.mMethod = method;
        this.url = url;
    }

    @Override
    public void setTackCookie(boolean tackCookie) {
        this.isTakeCookie = tackCookie;
    }

    /**
     * Each cookie string becomes its own Cookie header, added without a duplicate check, so two
     * strings add two headers. A null or empty list throws.
     */
    @Override
    public void addCookie(List<String> cookie) {
        if (cookie == null || cookie.size() == 0)
            throw new IllegalArgumentException("the cookie is error");
        if (mHeads == null)
            mHeads = new ArrayList<>();

        // The lock is on the list itself, not on the request, and only guards the adds.
        synchronized (mHeads) {
            for (int i = 0; i < cookie.size(); i++) {

                mHeads.add(DefualtHead.newInstance(Head.COOKIE, cookie.get(i)));
            }
        }
    }

    @Override
    public void addHead(Head head) {
        if (head == null)
            throw new IllegalArgumentException("the cookie is error");
        if (mHeads == null)
            mHeads = new ArrayList<>();
        synchronized (mHeads) {
            // Uses Head.equals, so a head equal to one already present is not added again. With
            // identity equals, only the very same object is skipped.
            if (!mHeads.contains(head))
                mHeads.add(head);
        }
    }

    @Override
    public void setMethod(Method method) {
        this.mMethod = method;
    }

    @Override
    public void addTextParameter(Parameter.TextParameter parameter) {
        if (parameter == null)
            throw new IllegalArgumentException("the parameter is error");
        if (mTextParameters == null)
            mTextParameters = new ArrayList<>();

        synchronized (mTextParameters) {
            mTextParameters.add(parameter);
        }
    }

    @Override
    public void addStreamParameter(Parameter.StreamParamter parameter) {
        if (parameter == null)
            throw new IllegalArgumentException("the paramter is error");
        if (mStreamParamters == null)
            mStreamParamters = new ArrayList<>();
        synchronized (mStreamParamters) {
            mStreamParamters.add(parameter);
        }

    }

	@Override
	public void setConnectTimeOut(int time) {
		// No range check; the value is stored as given.
		this.connectTimeOut = time;
	}

	@Override
	public void setReadTimeOut(int time) {
		this.readTimeOut = time;
	}

	@Override
	public void setUrl(String url) {
		this.url = url;
	}

    @Override
    public int connectTimeOut() {
        return connectTimeOut;
    }

    @Override
    public int readTimeOut() {
        return readTimeOut;
    }

    @Override
    public boolean isTakeCookie() {
        return isTakeCookie;
    }

    @Override
    public Method method() {
        return mMethod;
    }
    
    @Override
    public String url() {
        return url;
    }

    /**
     * Returns the live list, not a copy; it is null until the first head or cookie is added.
     */
    @Override
    public List<Head> headList() {
        return mHeads;
    }

    @Override
    public List<Parameter.TextParameter> textParameters() {
        return mTextParameters;
    }

    @Override
    public List<Parameter.StreamParamter> streamParameters() {
        return mStreamParamters;
    }

    /**
     * Returns this, so the editor and the finished request are the same object.
     */
    @Override
    public Request finish() {
        return this;
    }
}
