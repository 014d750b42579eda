/*
 * Sends one encrypted JSON request to a SOAP web service in the background and delivers a parsed
 * SoapResponseModel to a callback. Callers set the service, namespace, name, params and callback,
 * then call async(). The task serialises the params, encrypts them and sends them as the single
 * property in0. It decrypts the first property of the reply and copies its result, state and
 * message fields, which can appear under several key names, into the model. Every failure is
 * caught and recorded in the model. onStart, onFinish and onCancel run on the main thread.
 */
package com.example.k.mazhangpro.kit;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.example.k.mazhangpro.model.SoapParamsModel;
import com.example.k.mazhangpro.model.SoapResponseModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SoapKit implements ConfigKit {
	String namespace;
	String service;
	String name;
	SoapParamsModel params;
	/**
	 * Shared by every task this kit starts; only the latest task reports cancellation to it.
	 */
	SoapCallback callback;
	/**
	 * The most recently started task; cancel() acts on it, and onCancelled compares against it.
	 */
	SoapAsyncTask task;

	public interface SoapCallback {
		void onStart();
		void onCancel();
		void onFinish(SoapResponseModel resp);
	}

	public static class BaseSoapCallback implements SoapCallback {
		/**
		 * Set by callback(), so that a dialog cancel can reach cancel() on the kit that owns this
		 * callback.
		 */
		protected SoapKit soapKit;

		@Override
		public void onStart() {}

		@Override
		public void onCancel() {}

		@Override
		public void onFinish(SoapResponseModel resp) {
			// The exception check comes first. When an exception was caught, message holds only
			// its class name, so the fixed network-error text is shown instead.
			if (resp.hasException()) {
				ToastKit.toast("网络请求异常");
			} else if (resp.hasPrimitiveMessage()) {
				ToastKit.toast(resp.message.getAsString());
			}
		}
	}

	public static class RefreshSoapCallback extends BaseSoapCallback {
		SwipeRefreshLayout refresh;

		public RefreshSoapCallback(SwipeRefreshLayout refresh) {
			this.refresh = refresh;
		}

		@Override
		public void onStart() {
			// Spinner on while the request runs; cancellation and completion both turn it off.
			refresh.setRefreshing(true);
		}

		@Override
		public void onCancel() {
			refresh.setRefreshing(false);
		}

		@Override
		public void onFinish(SoapResponseModel resp) {
			super.onFinish(resp);
			refresh.setRefreshing(false);
		}
	}

	public static class DialogSoapCallback extends BaseSoapCallback implements DialogInterface.OnCancelListener {
		DialogKit dialog;

		public DialogSoapCallback(DialogKit dialog) {
			// Makes itself the dialog's cancel listener, which also makes the dialog cancelable.
			// This only works if the DialogKit has not built its dialog yet.
			this.dialog = dialog.listener(this);
		}

		@Override
		public void onStart() {
			dialog.show();
		}

		@Override
		public void onCancel() {
			dialog.dismiss();
		}

		@Override
		public void onFinish(SoapResponseModel resp) {
			super.onFinish(resp);
			dialog.dismiss();
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			if (soapKit != null) {
				soapKit.cancel();
			}
		}
	}

	public SoapKit service(String service) {
		// The given name is appended to a fixed endpoint base; calling again replaces the value
		// rather than appending to it.
		this.service = "http://203.0.113.10:8181/services/"
				+ service;
		return this;
	}

	public SoapKit namespace(String... namespace) {
		// The parts are joined with dots, in the given order, between a fixed prefix and suffix.
		this.namespace = "http://" + TextUtils.join(".", namespace) + ".soap.example";
		return this;
	}

	public SoapKit name(String name) {
		this.name = name;
		return this;
	}

	/**
	 * Other SoapCallback implementations are stored without a link back to this kit.
	 */
	public SoapKit callback(SoapCallback callback) {
		if (callback instanceof BaseSoapCallback) {
			((BaseSoapCallback) callback).soapKit = this;
		}
		this.callback = callback;
		return this;
	}

	public SoapKit params(String beanName, String methodName, Object... params) {
		return params(new SoapParamsModel().beanName(beanName).methodName(methodName).params(params));
	}

	public SoapKit params(SoapParamsModel params) {
		this.params = params;
		return this;
	}

	public SoapAsyncTask async() {
		return async(true);
	}

	/**
	 * The old task is cancelled before the field is replaced. Its onCancelled runs later on the
	 * main thread, finds task already pointing at the new one and skips onCancel. With false, the
	 * old task keeps running, and both tasks deliver onFinish to the same callback.
	 */
	public SoapAsyncTask async(boolean cancel) {
		if (cancel) {
			cancel();
		}
		task = new SoapAsyncTask();
		task.execute();
		return task;
	}

	public SoapKit cancel() {
		return cancel(true);
	}

	/**
	 * A cancelled AsyncTask never runs onPostExecute, so onFinish is not called for it.
	 */
	public SoapKit cancel(boolean mayInterruptIfRunning) {
		if (task != null) {
			task.cancel(mayInterruptIfRunning);
		}
		return this;
	}

	public class SoapAsyncTask extends AsyncTask<Object, Object, SoapResponseModel> {
		@Override
		protected SoapResponseModel doInBackground(Object... params) {
			// Returned after both success and failure, so onFinish always gets a model.
			SoapResponseModel resp = new SoapResponseModel();
			try {
				LogKit.i("SoapKit.SoapAsyncTask.doInBackground", "service = %s", service);
				String in0 = JsonKit.toJson(SoapKit.this.params);
				LogKit.i("SoapKit.SoapAsyncTask.doInBackground", "%s = %s", "in0", in0);
				in0 = StringKit.encrypt(in0);
				LogKit.i("SoapKit.SoapAsyncTask.doInBackground", "encrypt = %s", in0);
				SoapObject bodyOut = new SoapObject(namespace, name);
				bodyOut.addProperty("in0", in0);
				LogKit.i("SoapKit.SoapAsyncTask.doInBackground", "bodyOut = %s", bodyOut);
				String soapAction = namespace;
				// Adds one slash only when neither part supplies it. An unset namespace throws
				// NullPointerException here, which ends up as an exception response.
				if (!namespace.endsWith("/") && !name.startsWith("/")) {
					soapAction += "/";
				}
				soapAction += name;
				LogKit.i("SoapKit.SoapAsyncTask.doInBackground", "soapAction = %s", soapAction);
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.bodyOut = bodyOut;
				HttpTransportSE transport = new HttpTransportSE(service);
				transport.debug = false;
				transport.call(soapAction, envelope);
				LogKit.i("SoapKit.SoapAsyncTask.doInBackground", "bodyIn = %s", envelope.bodyIn);
				if (envelope.bodyIn instanceof SoapObject) {
					SoapObject bodyIn = (SoapObject) envelope.bodyIn;
					// Only the first property of the reply is read; if it is null, parsing is
					// skipped and the response stays empty.
					String out = bodyIn.getPropertyAsString(0);
					LogKit.i("SoapKit.SoapAsyncTask.doInBackground", "out = %s", out);
					if (out != null) {
						out = StringKit.decrypt(out);
						LogKit.i("SoapKit.SoapAsyncTask.doInBackground", "decrypt = %s", out);
						JsonElement element = JsonKit.fromJson(out, JsonElement.class);
						if (element != null && element.isJsonObject()) {
							JsonObject json = element.getAsJsonObject();
							if (json != null) {
								// services name their result, state and message fields differently
								if (json.has("result")) {
									resp.result = json.get("result");
								} else if (json.has("data")) {
									resp.result = json.get("data");
								} else if (json.has("Result")) {
									resp.result = json.get("Result");
								} else if (json.has("info")) {
									resp.result = json.getAsJsonObject("info");
								}
								// When the chosen result is an object holding infos, that inner
								// value replaces it; for example, {"result":{"infos":[1]}} yields
								// the array [1].
								if (resp.hasObjectResult()) {
									JsonObject object = resp.result.getAsJsonObject();
									if (object.has("infos")) {
										resp.result = object.get("infos");
									}
								}
								// State and message come from a nested response object when one
								// exists, otherwise from the top level; result was already taken
								// from the top level.
								if (json.has("response")) {
									json = json.getAsJsonObject("response");
								}
								if (json.has("stateCode")) {
									resp.stateCode = json.get("stateCode");
								} else if (json.has("state")) {
									resp.stateCode = json.get("state");
								} else if (json.has("ResultCode")) {
									resp.stateCode = json.get("ResultCode");
								}
								if (json.has("message")) {
									resp.message = json.get("message");
								} else if (json.has("ErrorMsg")) {
									resp.message = json.get("ErrorMsg");
								} else if (json.has("errormessage")) {
									resp.message = json.get("errormessage");
								}
							}
						}
					}
				} else if (envelope.bodyIn instanceof Exception) {
					// An exception delivered as the reply body is rethrown, so the catch below
					// records it like any other failure.
					throw (Exception) envelope.bodyIn;
				}
			} catch (Exception e) {
				LogKit.e("SoapKit.SoapAsyncTask.doInBackground", e);
				// For a timeout, message becomes just SocketTimeoutException, and the exception
				// object itself is kept on the response.
				resp.message = new JsonPrimitive(e.getClass().getSimpleName());
				resp.exception = e;
			}
			return resp;
		}

		@Override
		protected void onPreExecute() {
			// Runs on the main thread before doInBackground starts.
			if (callback != null) {
				callback.onStart();
			}
		}

		@Override
		protected void onCancelled() {
			// a task that async() has replaced leaves the shared callback to the new one
			if (callback != null && task == this) {
				callback.onCancel();
			}
		}

		@Override
		protected void onPostExecute(SoapResponseModel resp) {
			// Skipped by AsyncTask for a cancelled task, so each task ends in only one of onFinish
			// or onCancel.
			if (callback != null) {
				callback.onFinish(resp);
			}
		}
	}
}
