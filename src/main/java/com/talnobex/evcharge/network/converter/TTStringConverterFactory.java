/*
 * Plugs into Retrofit as a converter factory. Request bodies of any declared type are encoded to
 * JSON with the Gson adapter for that type. Every response body, whatever type is asked for, goes
 * to the string response converter.
 */
package com.talnobex.evcharge.network.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class TTStringConverterFactory extends Converter.Factory {
	/**
	 * Create an instance using a default {@link Gson} instance.
	 */
	public static TTStringConverterFactory create() {
		return create(new Gson());
	}

	/**
	 * Create an instance using {@code gson} for encoding request bodies.
	 */
	public static TTStringConverterFactory create(Gson gson) {
		return new TTStringConverterFactory(gson);
	}

	private final Gson gson;

	private TTStringConverterFactory(Gson gson) {
		// A null Gson fails here, when the factory is created, rather than later at the first
		// request.
		if (gson == null)
			throw new NullPointerException("gson == null");
		this.gson = gson;
	}

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
	                                                      Annotation[] methodAnnotations, Retrofit retrofit) {
		// Gson builds or reuses the adapter for the exact declared parameter type; the annotations
		// are not consulted.
		TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
		return new TTGsonRequestBodyConverter<>(gson, adapter);
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
		return new TTStringResponseConvertor();
	}
}
