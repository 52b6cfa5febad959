/*
 * Sends HTTP requests through OkGo and turns each response body into Rx Observables of parsed
 * beans. Every public fetch method goes through getBodyString, which first checks connectivity and
 * records a start time, then maps the string body through GsonUtils. Many mappers treat a body
 * holding both "resultMessage" and "resultCode" as an outer envelope whose data field carries the
 * real JSON. In those envelope branches, a result code of "E00000" becomes an error on the stream.
 * init must run before any request, because it configures the shared OkGo instance.
 */
package com.belvavik.app.common.core;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.belvavik.app.common.R;
import com.belvavik.app.common.beans.TokenBean;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.cache.CacheMode;
import com.belvavik.app.common.http.convert.StringConvert;
import com.belvavik.app.common.http.model.HttpHeaders;
import com.belvavik.app.common.http.model.HttpParams;
import com.belvavik.app.common.http.request.BaseRequest;
import com.belvavik.app.common.http.rx.RxAdapter;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.ToastUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.functions.Func1;

public class HttpHelper {
	private HttpHelper() {
	}

	/**
	 * Timing and throttle state are static and shared by all requests, so each new request
	 * overwrites startTime.
	 */
	private static long startTime;
	private static long endTime;
	private static String requestParams;
	private static String requestInterface;
	/**
	 * Time in milliseconds of the last no-connection toast check; it starts at 0, so the first
	 * offline request always passes the 10-second gap.
	 */
	private static long lastToast;

	public static void setStartTime(long startTime) {
		HttpHelper.startTime = startTime;
	}

	public static long getStartTime() {
		return HttpHelper.startTime;
	}

	public static void setEndTime(long endTime) {
		HttpHelper.endTime = endTime;
	}

	public static long getEndTime() {
		return HttpHelper.endTime;
	}

	/**
	 * endTime is only written through setEndTime by callers, so this difference means something
	 * only after they record it following a response.
	 */
	public static long getRequestTime() {
		return HttpHelper.endTime - HttpHelper.startTime;
	}

	public static String getRequestParams() {
		return requestParams;
	}

	public static String getRequestInterface() {
		return requestInterface;
	}

	public static void init(Application app, HttpHeaders headers,
			HttpParams params, String baseUrl, boolean isDebug)
			throws Exception {
		// Runs before getNewInstance, which configures the OkGo instance this call sets up.
		OkGo.init(app, baseUrl);
		try {
			// The two branches differ only in the debug label and the extra setCertificates call;
			// both use a 6000 ms connect timeout, no cache and 3 retries.
			if (isDebug) {// 调试模式额外设置证书
				OkGo.getNewInstance().debug("BelvaVik http debug", Level.INFO,
						true)
						.setCertificates()
						.setConnectTimeout(6 * 1000)
						.setCacheMode(CacheMode.NO_CACHE)
						.setCacheTime(-1)
						.setRetryCount(3).addCommonHeaders(headers);
			} else {
				OkGo.getNewInstance().debug("BelvaVik http request", Level.INFO, true)
						.setConnectTimeout(6 * 1000)
						.setCacheMode(CacheMode.NO_CACHE)
						.setCacheTime(-1)
						.setRetryCount(3).addCommonHeaders(headers);
			}
		} catch (Exception e) {
			// Any configuration failure is wrapped with the cause kept, so callers see one checked
			// exception.
			throw new Exception("init okhttp error", e);
		}
	}

	private static final Charset UTF8 = StandardCharsets.UTF_8;

	/**
	 * Returns the body as an Observable<String>; the connectivity check here only shows a toast
	 * and never stops the request from being sent.
	 */
	public static Observable<String> getBodyString(BaseRequest request) {
		final String url = request.getUrl();
		ConnectivityManager cm = (ConnectivityManager) OkGo.getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		long curTime = System.currentTimeMillis();
		if (cm == null) {
			// Throttles the toast to at most one per 10 seconds, for example a toast at 100000 ms,
			// none at 105000, another at 110001.
			if (curTime - lastToast > 10 * 1000) {
				// Toasts must be shown on the main thread, so an empty Observable hops there via
				// observeOn before calling ToastUtils.
				Observable.just("")
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Action1<String>() {
							@Override
							public void call(String o) {
								// Version-check and last-login-validation URLs never toast, but
								// lastToast is still updated for them, which also holds back the
								// next toast for other URLs.
								if (!url.contains("publish/check")
										&& !url.contains("validateLastLoginApp.action")) {
									ToastUtils.showToast(OkGo.getContext(), OkGo.getContext().getString(R.string.no_internet_connection));
								}
							}
						});
				lastToast = curTime;
			}
		} else {
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info == null || !info.isAvailable()) {
				if (curTime - lastToast > 10 * 1000) {
					Observable.just("")
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new Action1<String>() {
								@Override
								public void call(String o) {
									if (!url.contains("publish/check")
											&& !url.contains("validateLastLoginApp.action")) {
										ToastUtils.showToast(OkGo.getContext(), OkGo.getContext().getString(R.string.no_internet_connection));
									}
								}
							});
					lastToast = curTime;
				}
			}
		}
		// Those same two URLs are also left out of request timing, so startTime keeps the previous
		// request's value.
		if (!url.contains("publish/check")
				&& !url.contains("validateLastLoginApp.action")) {
			HttpHelper.startTime = System.currentTimeMillis();
			Log.d("qingnqsann", "开始请求时间：" + startTime);
		}
		// RxAdapter makes getCall return an Observable, and the cast gives it the String type from
		// StringConvert; the identity map changes nothing.
		return ((Observable<String>) (request.getCall(StringConvert.create(),
				RxAdapter.create()))).map(new Func1<String, String>() {
			@Override
			public String call(String s) {
				return s;
			}
		});
	}

	public static Observable<ResponseObject> getResponseObject(
			BaseRequest request) {
		return getBodyString(request).map(new Func1<String, ResponseObject>() {
			@Override
			public ResponseObject call(String s) {
				// Envelope detection is a plain substring test, so any body mentioning both words
				// anywhere takes this branch.
				if (s.contains("resultMessage") && s.contains("resultCode")) {
					NettyResponseObject nettyResponseObject = GsonUtils
							.Json2Java(s, NettyResponseObject.class);
					// Parsing happens twice: the whole body as an envelope, then its data string
					// as a ResponseObject.
					return nettyResponseObject != null ? GsonUtils.Json2Java(
							nettyResponseObject.getData(),
							ResponseObject.class) : null;
				} else {
					return GsonUtils.Json2Java(s, ResponseObject.class);
				}
			}
		});
	}

	/**
	 * For envelopes whose data already deserializes as a ResponseObject, so a single parse is
	 * enough.
	 */
	public static Observable<ResponseObject> getResponseObjectDataIsObject(
			BaseRequest request) {
		return getBodyString(request).map(new Func1<String, ResponseObject>() {
			@Override
			public ResponseObject call(String s) {
				if (s.contains("resultMessage") && s.contains("resultCode")) {
					NettyResponseObjectDataIsObject nettyResponseObjectDataIsObject = GsonUtils
							.Json2Java(s, NettyResponseObjectDataIsObject.class);
					return nettyResponseObjectDataIsObject != null ? nettyResponseObjectDataIsObject
							.getData() : null;
				} else {
					return GsonUtils.Json2Java(s, ResponseObject.class);
				}
			}
		});
	}

	public static Observable<String> getString(BaseRequest request) {
		return getBodyString(request).map(new Func1<String, String>() {
			@Override
			public String call(String s) {
				if (s.contains("resultMessage") && s.contains("resultCode")) {
					NettyResponseObject nettyResponseObject = GsonUtils
							.Json2Java(s, NettyResponseObject.class);
					// fromJsonObject yields a ResponseObject<String>, and only its data is
					// returned.
					return nettyResponseObject != null ? GsonUtils
							.fromJsonObject(nettyResponseObject.getData(),
									String.class).getData() : null;
				} else {
					return GsonUtils.fromJsonObject(s, String.class).getData();
				}
			}
		});
	}

	/**
	 * Parses the whole body as a TokenBean, with no envelope check.
	 */
	public static Observable<TokenBean> getNewToken(BaseRequest request) {
		return getBodyString(request).map(new Func1<String, TokenBean>() {
			@Override
			public TokenBean call(String s) {
				return GsonUtils.Json2Java(s, TokenBean.class);
			}
		});
	}

	/** T是一个具体的bean类型 */
	public static <T> Observable<T> getData(BaseRequest request,
			final Class<T> clazz) {
		return getBodyString(request).map(new Func1<String, T>() {
			@Override
			public T call(String s) {
				if (s.contains("resultMessage") && s.contains("resultCode")) {
					NettyResponseObject nettyResponseObject = GsonUtils
							.Json2Java(s, NettyResponseObject.class);
					if (nettyResponseObject != null) {
						// Exceptions.propagate throws, so the map fails and subscribers get
						// onError with the message "E00000_" plus resultMessage; the non-envelope
						// branch has no such check.
						if (nettyResponseObject.getResultCode().equals(
								"E00000")) {
							Exceptions.propagate(new Throwable("E00000_"
									+ nettyResponseObject.getResultMessage()));
						}
						// Unlike getData2, the envelope data is read as a ResponseObject<T> and
						// its inner data is returned.
						return GsonUtils
								.fromJsonObject(nettyResponseObject.getData(),
										clazz).getData();
					} else {
						return null;
					}
				} else {
					return GsonUtils.fromJsonObject(s, clazz).getData();
				}
			}
		});
	}

	/** T是一个具体的bean类型 */
	public static <T> Observable<T> getData2(BaseRequest request,
			final Class<T> clazz) {
		return getBodyString(request).map(new Func1<String, T>() {
			@Override
			public T call(String s) {
				if (s.contains("resultMessage") && s.contains("resultCode")) {
					NettyResponseObject nettyResponseObject = GsonUtils
							.Json2Java(s, NettyResponseObject.class);
					if (nettyResponseObject != null) {
						if (nettyResponseObject.getResultCode().equals(
								"E00000")) {
							Exceptions.propagate(new Throwable("E00000_"
									+ nettyResponseObject.getResultMessage()));
						}
						// The envelope data is deserialized straight into clazz, with no inner
						// ResponseObject layer.
						return GsonUtils.Json2Java(
								nettyResponseObject.getData(), clazz);
					} else {
						return null;
					}
				} else {
					return GsonUtils.fromJsonObject(s, clazz).getData();
				}
			}
		});
	}

	/** T是一个具体的bean类型 */
	public static <T> Observable<T> getRawData(BaseRequest request,
			final Class<T> clazz) {
		return getBodyString(request).map(new Func1<String, T>() {
			@Override
			public T call(String s) {
				// Deserializes the whole body as it is, with no envelope handling or error-code
				// check.
				return GsonUtils.Json2Java(s, clazz);
			}
		});
	}

	/** T是一个具体的bean类型 */
	public static <T> Observable<T> getRawData(BaseRequest request,
			final Type type) {
		return getBodyString(request).map(new Func1<String, T>() {
			@Override
			public T call(String s) {
				return GsonUtils.Json2Java(s, type);
			}
		});
	}

	/** T是一个具体的bean类型 */
	public static <T> Observable<T> getVersionData(BaseRequest request,
			final Type listType) {
		return getBodyString(request).map(new Func1<String, T>() {
			@Override
			public T call(String s) {
				String datamap = null;
				try {
					JSONObject jsonObject = new JSONObject(s);
					// Takes the "dataMap" field as a string; if the body is not JSON or has no
					// such field, the exception is printed and null is passed on to Json2Java.
					datamap = jsonObject.getString("dataMap");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Log.i("banben", "版本号：" + datamap);

				return GsonUtils.Json2Java(datamap, listType);
			}
		});
	}

	/** T是一个具体的bean类型 */
	public static <T> Observable<T> getVersionDataTest(BaseRequest request,
			final Type listType) {
		return getBodyString(request).map(new Func1<String, T>() {
			@Override
			public T call(String s) {
				Log.i("banben", "版本号：" + s);

				// Same as getVersionData but parses the whole body, not its dataMap field.
				return GsonUtils.Json2Java(s, listType);
			}
		});
	}

	/**
	 * T是一个具体的bean类型
	 * 结果码含E000时，按固定的业务异常结果解析
	 */
	public static <T> Observable<T> getRepDataOfSecond(BaseRequest request,
			final Type listType) {
		return getBodyString(request).map(new Func1<String, T>() {
			@Override
			public T call(String s) {
				String resultCode = null;
				try {
					JSONObject jsonObject = new JSONObject(s);
					// A body that is not JSON or has no "code" field leaves resultCode null, and
					// the original body is parsed unchanged.
					resultCode = jsonObject.getString("code");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Log.i("banben", "结果码>>>>>>>>：" + resultCode);

				String result = s;
				// Substring match: "E00012" is replaced, while "E10000" is not, since it has no
				// "E000" in it.
				if (resultCode != null && resultCode.contains("E000")) {
					// The substitute body always parses into listType with a null data and status
					// 88, so callers get one fixed shape for business errors.
					result = "{\"code\":\"E00000\",\"message\":\"业务处理异常\",\"dataMap\":{\"data\":null,\"status\":88}}";
					Log.i("banben", "版本号>>>>>>>>：" + result);
				}
				Log.i("banben", "版本号：" + s);

				return GsonUtils.Json2Java(result, listType);
			}
		});
	}

	/** T是一个具体的bean类型 */
	public static <T> Observable<T> getResObjFromNettyObj(
			BaseRequest request, final Type listType) {
		// Two map steps: the body becomes an envelope first, then the envelope's data is parsed
		// into listType.
		return getBodyString(request).map(
				new Func1<String, NettyResponseObject>() {
					@Override
					public NettyResponseObject call(String s) {
						return GsonUtils
								.Json2Java(s, NettyResponseObject.class);
					}
				}).map(new Func1<NettyResponseObject, T>() {
			@Override
			public T call(NettyResponseObject s) {
				return GsonUtils.Json2Java(s.getData(), listType);
			}
		});
	}

	public static Observable<NettyResponseObject> getNettyResponseObject(
			BaseRequest request) {
		return getBodyString(request).map(
				new Func1<String, NettyResponseObject>() {
					@Override
					public NettyResponseObject call(String s) {
						return GsonUtils
								.Json2Java(s, NettyResponseObject.class);
					}
				});
	}

	public static <T> Observable<List<T>> getAdvertList(BaseRequest request,
			final Class<T> clazz) {
		return getBodyString(request).map(new Func1<String, List<T>>() {
			@Override
			public List<T> call(String s) {
				String datamap = null;
				try {
					JSONObject jsonObject = new JSONObject(s);
					// The list is read from the dataMap field rather than from the body root.
					datamap = jsonObject.getString("dataMap");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				List<T> data = GsonUtils.fromJsonArray(datamap, clazz)
						.getData();
				return data;
			}
		});
	}

	/** T是一个具体的bean类型 */
	public static <T> Observable<List<T>> getList(BaseRequest request,
			final Class<T> clazz) {
		return getBodyString(request).map(new Func1<String, List<T>>() {
			@Override
			public List<T> call(String s) {
				// Envelope bodies give the array inside the data field; other bodies are parsed as
				// an array at the root.
				if (s.contains("resultMessage") && s.contains("resultCode")) {
					NettyResponseObject nettyResponseObject = GsonUtils
							.Json2Java(s, NettyResponseObject.class);
					return nettyResponseObject != null ? GsonUtils
							.fromJsonArray(nettyResponseObject.getData(), clazz)
							.getData() : null;
				} else {
					return GsonUtils.fromJsonArray(s, clazz).getData();
				}
			}
		});
	}

	public static <T> Observable<ResponseObject<T>> getRepData(
			BaseRequest request, final Class<T> clazz) {
		return getBodyString(request).map(
				new Func1<String, ResponseObject<T>>() {
					@Override
					public ResponseObject<T> call(String s) {
						// A null body maps to a null result instead of failing on contains.
						if (s == null) {
							return null;
						} else {
							if (s.contains("resultMessage")
									&& s.contains("resultCode")) {
								NettyResponseObject nettyResponseObject = GsonUtils
										.Json2Java(s, NettyResponseObject.class);
								if (nettyResponseObject != null) {
									if (nettyResponseObject.getResultCode()
											.equals("E00000")) {
										Exceptions
												.propagate(new Throwable(
														"E00000_"
																+ nettyResponseObject
																		.getResultMessage()));
									}
									// Returns the whole ResponseObject<T>, not just its data, so
									// callers also see its other fields.
									return GsonUtils.fromJsonObject(
											nettyResponseObject.getData(),
											clazz);
								} else {
									return null;
								}
							} else {
								return GsonUtils.fromJsonObject(s, clazz);
							}
						}
					}
				});
	}

	/**
	 * 压缩成Gzip
	 * 
	 * @param str
	 * @return
	 */
	public static byte[] compressForGzip(String str) {
		// A null or empty string returns null; otherwise the result is raw gzip bytes, not Base64
		// text.
		if (TextUtils.isEmpty(str)) {
			return null;
		}
		ByteArrayOutputStream baos = null;
		GZIPOutputStream gzip = null;
		try {
			baos = new ByteArrayOutputStream();
			gzip = new GZIPOutputStream(baos);
			gzip.write(str.getBytes());
			// Closing the gzip stream first writes the gzip trailer; reading baos before this
			// would give incomplete output.
			gzip.close();
			byte[] compressed = baos.toByteArray();
			baos.flush();
			baos.close();
			return compressed;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static byte[] decodeBase64(String base64) throws Exception {
		// The platform decoder is used. Malformed input throws IllegalArgumentException to the caller.
		return Base64.decode(base64, Base64.DEFAULT);
	}

	/**
	 * Expects Base64 text of gzip bytes; null or empty input returns null, and an IOException
	 * while inflating is printed and also gives null.
	 */
	public static String decompressForGzip(String gzipContent) throws Exception {
		if (TextUtils.isEmpty(gzipContent)) {
			return null;
		}
		// Decoding runs outside the try, so bad Base64 reaches the caller as an exception instead
		// of becoming null.
		byte[] byteResponse = Base64.decode(gzipContent, Base64.DEFAULT);
		ByteArrayOutputStream rstBao = null;
		ByteArrayInputStream in = null;
		GZIPInputStream ginzip = null;
		try {
			rstBao = new ByteArrayOutputStream(); // 初始化各流
			in = new ByteArrayInputStream(byteResponse);
			ginzip = new GZIPInputStream(in);
			byte[] buffer = new byte[1024]; // 相当于缓冲池
			int offset = -1;
			// Inflates in 1024-byte chunks until read reports no more data.
			while ((offset = ginzip.read(buffer, 0, buffer.length)) > 0) {
				rstBao.write(buffer, 0, offset);// 把缓冲池中解压出的数据写入输出流
			}
			ginzip.close(); // 关闭流
			in.close();
			rstBao.close();
			return new String(rstBao.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String doUncompressFile(String outFile) {
		FileOutputStream out;
		GZIPInputStream in;
		try {
			System.out.println("Opening the compressed file.");
			in = null;
			try {
				in = new GZIPInputStream(new FileInputStream(outFile));
			} catch (FileNotFoundException e) {
				System.err.println("File not found. " + outFile);
				System.exit(1);
			}
			System.out.println("Open the output file.");
			outFile = getFileName(outFile);
			out = null;
			try {
				out = new FileOutputStream(outFile);
			} catch (FileNotFoundException e) {
				System.err.println("Could not write to file. " + outFile);
				System.exit(1);
			}

			System.out
					.println("Transfering bytes from compressed file to the output file.");
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}

			System.out.println("Closing the file and stream");
			in.close();
			out.close();
			return out.toString();
		} catch (IOException e) {
			e.printStackTrace();
			System.exit(1);
		}
		return null;
	}

	/*
	 * getExtension - will return the file extension If the file does not have an extension then "" will be returned.
	 * 
	 * e.g. s = "text.txt" getExtension (s) will return "txt"
	 */
	public static String getExtension(String s) {
		// Only a dot that is neither first nor last counts: "a.b.txt" gives "txt", while ".bashrc"
		// and "file." give "".
		String ext = "";
		int i = s.lastIndexOf('.');

		if (i > 0 && i < s.length() - 1) {
			ext = s.substring(i + 1);
		}
		return ext;
	}

	/*
	 * getFileName - will return the Filename without Extension If the file does not have an extension then "" will be returned.
	 * 
	 * e.g. s = "text.txt" getFileName (s) will return "text"
	 */
	public static String getFileName(String s) {
		String fileName = "";

		int i = s.lastIndexOf('.');

		// Cuts at the last dot: "a.b.txt" gives "a.b"; ".bashrc" and names with no dot give "".
		if (i > 0 && i < s.length() - 1) {
			fileName = s.substring(0, i);
		}
		return fileName;
	}

	/**
	 * Same envelope and "E00000" handling as getRepData, but the body is logged first and the data
	 * is unwrapped one level deeper.
	 */
	public static <T> Observable<ResponseObject<T>> getRepDataConcentration(
			BaseRequest request, final Class<T> clazz) {
		return getBodyString(request).map(
				new Func1<String, ResponseObject<T>>() {
					@Override
					public ResponseObject<T> call(String s) {
						Log.i("qingqiujieguo", "请求结果是：" + s);
						if (s.contains("resultMessage")
								&& s.contains("resultCode")) {
							NettyResponseObject nettyResponseObject = GsonUtils
									.Json2Java(s, NettyResponseObject.class);
							if (nettyResponseObject != null) {
								if (nettyResponseObject.getResultCode().equals(
										"E00000")) {
									Exceptions
											.propagate(new Throwable("E00000_"
													+ nettyResponseObject
															.getResultMessage()));
								}
								Log.i("qingqiujieguo",
										"请求结//////：" + nettyResponseObject.getData());
								// The data is unwrapped twice: the envelope's data goes into a
								// ResponseObject, then that object's data, written back out as JSON, goes
								// into ResponseObject<T>.
								ResponseObject responseObject = GsonUtils
										.Json2Java(
												nettyResponseObject.getData(),
												ResponseObject.class);
								Object data = responseObject.getData();
								// Gson reads an untyped JSON object as a Map, so it is turned back
								// into JSON text; any other value, including null, goes through
								// String.valueOf, so null becomes "null".
								String dataJson = data instanceof Map ? new JSONObject(
										(Map) data).toString() : String.valueOf(data);
								return GsonUtils.fromJsonObject(dataJson, clazz);
							} else {
								return null;
							}
						} else {

							return GsonUtils.fromJsonObject(s, clazz);
						}
					}
				});
	}

	/**
	 * Like getRepData but reads the data as a JSON array, giving a ResponseObject wrapping
	 * List<T>, with no "E00000" check.
	 */
	public static <T> Observable<ResponseObject<List<T>>> getRepList(
			BaseRequest request, final Class<T> clazz) {
		return getBodyString(request).map(
				new Func1<String, ResponseObject<List<T>>>() {
					@Override
					public ResponseObject<List<T>> call(String s) {
						if (s.contains("resultMessage")
								&& s.contains("resultCode")) {
							NettyResponseObject nettyResponseObject = GsonUtils
									.Json2Java(s, NettyResponseObject.class);
							return nettyResponseObject != null ? GsonUtils
									.fromJsonArray(nettyResponseObject.getData(),
											clazz) : null;
						} else {
							return GsonUtils.fromJsonArray(s, clazz);
						}
					}
				});
	}
}
