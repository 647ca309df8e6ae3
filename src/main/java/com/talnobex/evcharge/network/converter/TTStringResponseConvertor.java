/*
 * Reads a whole response body as text, line by line, and wraps it in a StringResp. Each line,
 * including the last, is followed by CRLF, so a body of lines a and b becomes a, CRLF, b, CRLF; an
 * empty body gives empty content.
 */
package com.talnobex.evcharge.network.converter;

import com.talnobex.evcharge.network.response.StringResp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class TTStringResponseConvertor implements Converter<ResponseBody, StringResp> {

	@Override
	public StringResp convert(ResponseBody value) throws IOException {
		Reader reader = value.charStream();
		BufferedReader bf = new BufferedReader(reader);
		StringBuilder sb = new StringBuilder();
		String tempString = null;
		while ((tempString = bf.readLine()) != null) {
			sb.append(tempString);
			sb.append("\r\n");
		}
		String content = sb.toString();
		reader.close();
		bf.close();
		StringResp resp = new StringResp();
		resp.setContent(content);
		return resp;
	}
}
