/*
 * Gets an access token from a bound account service over AIDL, then posts a consent notice to the
 * returned API server through Volley. Calls run in this order:
 * sendMessageToParentForChildConsentAgreement binds when needed, onServiceConnected creates the
 * callback and calls requestTokenToSAClient, and that registers the callback and requests the
 * token. SACallback.onReceiveAccessToken then hands the result bundle to collectParamForUrl, which
 * stores token, user id and server in static fields before sendMessageToParent queues the POST. A
 * 403 reply restarts the whole chain once per getInstance call.
 */
package com.samsung.accessory.hearablemgr.common.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.msc.sa.aidl.ISACallback;
import com.msc.sa.aidl.ISAService;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import app.pelletia.SaUtil;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class SendLMSHelper {
    private static final String TAG = "Zenith_SendLMSHelper";
    /**
     * Package, action and class used to build the explicit bind intent.
     */
    private static final String SAMSUNG_ACCOUNT_PACKAGE = "com.osp.app.signin";
    private static final String SAMSUNG_ACCOUNT_REQUEST = "com.msc.action.elsanor.REQUEST_SERVICE";
    private static final String SAMSUNG_ACCOUNT_CLASS_NAME = "com.msc.sa.service.RequestService";
    /**
     * Static and overwritten by every getInstance call, so binding and sending use whichever
     * context was passed last.
     */
    private static Context mContext;
    /**
     * Volatile because it is written by the connection callbacks and cleared from the AIDL
     * callback, which runs on a binder thread.
     */
    private volatile ISAService mISaService = null;
    private volatile SACallback mSACallback;
    /**
     * Code returned by registerCallback; requestAccessToken and unregisterCallback both identify
     * the callback by it.
     */
    private String mRegistrationCode = null;
    /**
     * Created on the first send and reused by every later send.
     */
    private RequestQueue mRequestQueue;
    /**
     * The token, user id and server host are set by collectParamForUrl. They are read when Volley
     * builds the request, not when it is queued.
     */
    private static String accessToken;
    private static String userId;
    private static String apiServerUrl;
    private static String ACCESS_TOKEN_KEY = "access_token";
    private static String ADDITIONAL_USER_ID_KEY = "user_id";
    private static String ADDITIONAL_DATA_KEY = "additional";
    private static String ADDITIONAL_API_SERVER_URL_KEY = "api_server_url";
    private static String ADDITIONAL_MCC_KEY = "mcc";
    private static String ADDITIONAL_REGION_MCC_KEY = "region_mcc";
    private static String ADDITIONAL_BIRTHDAY_KEY = "birthday";
    private static String ADDITIONAL_CC_KEY = "cc";
    private static final String CLIENT_ID_KEY = "client_id";
    private String CLIENT_SECRET_KEY = "client_secret";
    private static String CLIENT_SECRET = "";
    private static String agreementTextForKor;
    private static String appName;
    private static String appId;
    private static String request_id;
    /**
     * Counts 403 retries; getInstance resets it to 0, so each call through getInstance allows one
     * retry.
     */
    private static int numberRetry;

    private SendLMSHelper() {
    }

    /**
     * The instance is created on the first getInstance call, and the JVM's class initialisation
     * makes that creation happen once.
     */
    private static class LazyHolder {
        private static final SendLMSHelper INSTANCE = new SendLMSHelper();
    }

    public static SendLMSHelper getInstance(Context context) {
        mContext = context;
        numberRetry = 0;
        return LazyHolder.INSTANCE;
    }

    /**
     * The proxy and the callback are set together in onServiceConnected and cleared together, so
     * both must be present to skip rebinding.
     */
    private boolean isServiceBound() {
        boolean isBound = mISaService != null && mSACallback != null;
        Log.i(TAG, "isServiceBound() isBound : " + isBound);
        return isBound;
    }

    private void bindSAService() {
        Log.i(TAG, "bindSAService");
        Intent intent = new Intent(SAMSUNG_ACCOUNT_REQUEST);
        intent.setClassName(SAMSUNG_ACCOUNT_PACKAGE, SAMSUNG_ACCOUNT_CLASS_NAME);
        // The bindService result is not checked; the token request only starts once
        // onServiceConnected fires.
        mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private void unbindService() {
        // Android does not call onServiceDisconnected after an explicit unbind, so the fields are
        // cleared here, and the next entry call rebinds.
        mContext.unbindService(mServiceConnection);
        mISaService = null;
        mSACallback = null;
    }

    /**
     * Entry point: with a live binding it asks for a token at once, otherwise the request starts
     * from onServiceConnected.
     */
    public void sendMessageToParentForChildConsentAgreement() {
        Log.i(TAG, "sendMessageToParentForChildConsentAgreement()");
        if (isServiceBound()) {
            requestTokenToSAClient();
        } else {
            bindSAService();
        }
    }

    private void requestTokenToSAClient() {
        Log.i(TAG, "requestTokenToSAClient");
        boolean requestResult = false;

        Bundle addInfo = new Bundle();
        // Asks for extra fields in the token result; collectParamForUrl later reads user_id and
        // api_server_url from it.
        addInfo.putStringArray(ADDITIONAL_DATA_KEY, new String[]{
                ADDITIONAL_USER_ID_KEY,
                ADDITIONAL_API_SERVER_URL_KEY,
                ADDITIONAL_MCC_KEY,
                ADDITIONAL_REGION_MCC_KEY,
                ADDITIONAL_BIRTHDAY_KEY,
                ADDITIONAL_CC_KEY});
        addInfo.putCharSequence(CLIENT_ID_KEY, SamsungKidAccountUtil.getAppID(mContext));
        addInfo.putCharSequence(CLIENT_SECRET_KEY, CLIENT_SECRET);

        // Registration has to come first, because the token request is keyed by mRegistrationCode.
        setRegistrationCode();

        try {
            // The boolean only says whether the request was accepted and is just logged. The token
            // itself arrives later in SACallback.onReceiveAccessToken. A thrown exception leaves
            // the result false.
            requestResult = mISaService.requestAccessToken(1, mRegistrationCode, addInfo);
        } catch (RuntimeException | RemoteException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestTokenToSAClient() requestResult : " + requestResult);

    }

    private void setRegistrationCode() {
        String clientId = SamsungKidAccountUtil.getAppID(Application.getContext());
        String packageName = mContext.getPackageName();

        Log.i(TAG, "packageName(): " + packageName + " ;clientId: " + clientId);
        try {
            mRegistrationCode = mISaService.registerCallback(clientId, CLIENT_SECRET, packageName, mSACallback);
        } catch (RuntimeException | RemoteException e) {
            e.printStackTrace();
        }
        // A null code from the first attempt, whether returned or left after an exception,
        // triggers exactly one more registration attempt.
        if (mRegistrationCode == null) {
            try {
                mRegistrationCode = mISaService.registerCallback(clientId, CLIENT_SECRET, packageName, mSACallback);
            } catch (RuntimeException | RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void releaseSACallback() {
        if (mISaService != null && mRegistrationCode != null) {
            try {
                mISaService.unregisterCallback(mRegistrationCode);
            } catch (RuntimeException | RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.i(TAG, "mServiceConnection.onServiceConnected() SA service is bound...");

            // A fresh SACallback is made on every connect, so the registration that follows always
            // uses the new object.
            mISaService = ISAService.Stub.asInterface(iBinder);
            mSACallback = new SACallback();
            requestTokenToSAClient();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.i(TAG, "mServiceConnection.onServiceDisconnected() SA service is unbound...");
            // Fires only on an unexpected loss of the service; clearing both fields makes the next
            // entry call rebind.
            mISaService = null;
            mSACallback = null;
        }
    };

    /**
     * Only onReceiveAccessToken acts; the other callbacks are empty.
     */
    private class SACallback extends ISACallback.Stub {

        @Override
        public void onReceiveAccessToken(int reqId, boolean isSuccess, Bundle bundle) {
            Log.i(TAG, "onReceiveAccessToken() starts ... isSuccess : " + isSuccess);
            String errorCode = bundle.getString("error_code");

            if (isSuccess) {
                collectParamForUrl(bundle);
            } else {
                Log.i(TAG, "request token data failed! error_code: " + errorCode);
            }

            // If use this param to get new access token then do not release SACallback until get new access token
            // if get new access token fail, it will release SACallback
            if (!isSuccess && "SAC_0501".equals(errorCode)) {
                // ignore
            } else {
                // After success or any failure other than SAC_0501, the callback is unregistered
                // and the service unbound. A later call, including a 403 retry, therefore rebinds
                // and gets a new token.
                releaseSACallback();
                unbindService();
            }
        }

        @Override
        public void onReceiveAuthCode(int reqId, boolean isSuccess, Bundle bundle) {
        }

        @Override
        public void onReceiveDisclaimerAgreement(int requestId, boolean isSuccess, Bundle bundle) {
        }

        @Override
        public void onReceivePasswordConfirmation(int requestId, boolean isSuccess, Bundle bundle) {
        }

        @Override
        public void onReceiveChecklistValidation(int requestId, boolean isSuccess, Bundle bundle) {
        }

        @Override
        public void onReceiveSCloudAccessToken(int requestId, boolean isSuccess, Bundle bundle) {
        }
    }

    private void collectParamForUrl(Bundle bundle) {
        Log.i(TAG, "collectParamForUrl");
        // Missing keys become empty strings rather than null, so the URL and headers built later
        // never hold the text "null" for these values.
        accessToken = bundle.getString(ACCESS_TOKEN_KEY, "");
        userId = bundle.getString(ADDITIONAL_USER_ID_KEY, "");
        apiServerUrl = bundle.getString(ADDITIONAL_API_SERVER_URL_KEY, "");
        Log.i(TAG, "userId: " + userId);
        Log.i(TAG, "apiServerUrl: " + apiServerUrl);

        appName = Application.getContext().getString(R.string.app_name);
        appId = SamsungKidAccountUtil.getAppID(Application.getContext());
        // A new UUID on every token result, so a retried send carries a different request_id.
        request_id = UUID.randomUUID().toString();
        Log.d(TAG, "appName : " + appName);
        Log.d(TAG, "request_id : " + request_id);
        Log.d(TAG, "appId : " + appId);
        String elsaNorName = SaUtil.getAccountName(mContext);
        Log.i(TAG, "elsaNorName: " + elsaNorName);
        // Korean-language notice that inserts the display form of the account name returned by
        // SaUtil.
        agreementTextForKor = "[삼성계정] 보호자 개인정보 동의 안내\n" +
                "\n" +
                SaUtil.inspectorUserDisplayName(elsaNorName) +
                " 님의 Galaxy Wearable 에서 아래 항목을 동의했습니다.\n" +
                "- 이용약관\n" +
                "- 개인정보 수집 및 이용\n" +
                "\n" +
                "* 본인의 활동이 아닌 경우 1500-0000으로 문의 바랍니다.\n";
        Log.i(TAG, "agreementTextForKor: " + agreementTextForKor);

        sendMessageToParent(mContext, agreementTextForKor);
    }

    private void sendMessageToParent(Context context, String text) {
        String url = "https://" + apiServerUrl + "/v2/profile/user/user/" + userId + "/parent/message";
        Log.d(TAG, "LMS(Send message to parent) - url : " + url + " guid : " + userId + " appId : " + appId);

        // Create JsonObject to send the message here
        final JSONObject messageBodyObj = new JSONObject();
        // The body carries request_id and the notice text; a JSONException is only printed, and
        // the request is still sent.
        try {
            messageBodyObj.put("request_id", request_id);
            messageBodyObj.put("text", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final Response.Listener<String> stringListener;
        stringListener = response -> {
            Log.i(TAG, "Success to send Message to parent");
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley leaves networkResponse null when no HTTP reply arrived, for example on a
                // timeout, so there is no status to act on.
                final NetworkResponse response = error.networkResponse;
                if (response == null) {
                    Log.i(TAG, "Fail to send Message to parent, no network response");
                    return;
                }
                String errorData = new String(response.data);
                Log.i(TAG, "Fail to send Message to parent, Status Code(" + response.statusCode + "), Fault Code (" + errorData + ")");
                // Only status 403 leads to a retry; every other error code is just logged.
                switch (response.statusCode) {
                    case 403:
                        retryWithNewAccessToken();
                        break;
                    default:
                        break;
                }
            }

            // With numberRetry at 0, the first 403 raises it to 1 and restarts the flow. The
            // service was unbound after the earlier success, so this rebinds and fetches a new
            // token. A second 403 stops there.
            private void retryWithNewAccessToken() {
                Log.i(TAG, "retryWithNewAccessToken() numberRetry: " + numberRetry);
                if (numberRetry < 1) {
                    numberRetry++;
                    sendMessageToParentForChildConsentAgreement();
                }
            }
        };

        // Volley calls getHeaders and getBody when it dispatches the request, so they read the
        // static token and id fields at that moment.
        final StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url, stringListener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", "Bearer " + accessToken);
                headers.put("x-osp-appid", appId);
                headers.put("x-osp-userid", userId);
                headers.put("Content-Type", "application/json");
                return headers;
            }

            @Override
            public byte[] getBody() {
                try {
                    // The body is sent as UTF-8 JSON, to match the Content-Type header set above.
                    return messageBodyObj.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    return null;
                }
            }
        };

        // Add the request to the RequestQueue.
        if (mRequestQueue == null) {
            // The queue is built on the application context and kept in the singleton for later
            // sends.
            mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        mRequestQueue.add(stringRequest);
    }
}
