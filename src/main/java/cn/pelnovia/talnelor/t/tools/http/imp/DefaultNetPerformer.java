/*
 * Executes a prepared HttpURLConnection and copies its status, headers, content metadata and body
 * stream into a DefualtResponse, which perform returns.
 */
package cn.pelnovia.talnelor.t.tools.http.imp;

import cn.pelnovia.talnelor.t.tools.http.NetPerformer;
import cn.pelnovia.talnelor.t.tools.http.Response;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

/**
 * 默认的网络执行器
 */

public class DefaultNetPerformer implements NetPerformer{

	public static NetPerformer newInstance(){
		return new DefaultNetPerformer();
	}

	@Override
	public Response perform(HttpURLConnection conn){
		// Starts as code -1 with a network-error message, so an IOException returns this preset
		// along with any fields that were set before the throw.
		DefualtResponse response = DefualtResponse.newInstance(-1,"网络异常");
		try {
			int code = conn.getResponseCode();
			// 状态行保存在键为 null 的头信息中
			String message = ((List<String>) conn.getHeaderFields().get(null)).get(0);
			
			response.setCode(code);
			response.setMessage(message);
			response.setContentType(conn.getContentType());
			response.setContentLength(conn.getContentLength());
			response.setDate(conn.getDate());
			response.setHeads(conn.getHeaderFields());
			response.setContentStream(conn.getInputStream());
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

}
