/*
 * RxJava subscriber base that turns stream errors into an integer code and a message for
 * onFailure, and passes each emitted value to onSuccess. When it is built with a Context and
 * shouldShowError returns true, it also shows a dialog through DialogManager, both for thrown
 * errors and for BaseResponse payloads whose stateCode is not 200. Subclasses must supply
 * onFailure and onSuccess, and may override shouldShowError and onPrepare.
 */
package unnamed;

import com.google.gson.JsonParseException;

import android.content.Context;
import android.net.ParseException;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

import rx.Subscriber;

public abstract class ErrorHandlingSubscriber<T> extends Subscriber<T> {

    private Context context;

    public ErrorHandlingSubscriber() {
    }

    public ErrorHandlingSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onError(Throwable e) {
        // Walks the cause chain and leaves e at the deepest throwable that still has a cause: for
        // A caused by B caused by C, e becomes B, and with no cause e stays as passed in.
        Throwable throwable = e;
        while (throwable.getCause() != null) {
            e = throwable;
            throwable = throwable.getCause();
        }

        int code;
        String message;
        if (e instanceof HttpException) {
            code = ((HttpException) e).code();
            message = "网络错误";
        } else if (e instanceof SocketTimeoutException) {
            code = HttpURLConnection.HTTP_CLIENT_TIMEOUT;
            message = "socket请求超时";
        } else if (e instanceof ConnectTimeoutException) {
            code = HttpURLConnection.HTTP_CLIENT_TIMEOUT;
            message = "连接请求超时";
        } else if (e instanceof ConnectException) {
            code = 900;
            message = "网络不可访问";
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            code = -2;
            message = "数据解析错误";
        }else if (e instanceof ApiException){
            code = ((ApiException) e).code;
            message = ((ApiException) e).message;
        }else if (e instanceof NullPointerException) {
            code = -5;
            message = "网络错误一";
        } else {
            code = -1;
            message = "未知错误";
        }

        // onFailure runs before any dialog and whether or not a context was given; the dialog
        // itself needs a non-null context.
        onFailure(code, message);

        if (context != null && shouldShowError()) {
            showError(code, message);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(T response) {
        // Business errors are shown before onSuccess, and onSuccess still runs when stateCode is
        // not 200.
        if (context != null && shouldShowError()) {
            handleBusinessError(response);
        }

        onSuccess(response);
    }

    public boolean shouldShowError() {
        return true;
    }

    public void onPrepare() {
    }

    private void handleBusinessError(T t) {
        if (t instanceof BaseResponse) {
            BaseResponse response = (BaseResponse) t;
            // Codes 1102 and 1103 replace the server message with fixed local text; every other
            // non-200 code shows the server message as sent.
            if (response.stateCode != 200) {
                String message = response.message;
                if (response.stateCode == 1102) {
                    message = "身份证号不合法";
                } else if (response.stateCode == 1103) {
                    message = "身份证号重复";
                }
                showError(response.stateCode, message);
            }
        }
    }

    private void showError(int code, String message) {
        DialogManager.getInstance().showError(context, code, message);
    }

    protected abstract void onFailure(int code, String message);
    protected abstract void onSuccess(T response);
}
