/*
 * Turns any Throwable from a request into a ResponeThrowable that carries an int code and a short
 * message. Retrofit HTTP errors map to 1003, a ServerException keeps its own code and message,
 * connection failures map to 1002, SSL handshake failures to 1005, and everything else to 1000.
 * CommonObserver relies on this to send every failure to one error callback.
 */
package com.quatavex.bz.net;

import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public class ExceptionHandle {

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponeThrowable(e, ERROR.HTTP_ERROR);
            // Every listed status, and any other, falls through to default. So all HTTP errors get
            // the same "server error" message, and the HTTP status is not stored in code.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    ex.message = "server error";
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            ex = new ResponeThrowable(resultException, resultException.code);
            ex.message = resultException.message;
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponeThrowable(e, ERROR.NETWORK_ERROR);
            ex.message = "connect failed";
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponeThrowable(e, ERROR.SSL_ERROR);
            ex.message = "ssl error";
            return ex;
        } else {
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = "unknow error";
            return ex;
        }
    }

    /**
     * 约定异常
     */
    class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORK_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;

        /**
         * 无数据
         */
        public static final int NODATA_ERROR = 1006;
    }

    /**
     * Keeps its own code and message fields; getMsg reads the field, not Throwable.getMessage, so
     * the two can differ. The (code, message) constructor sets no cause. The (throwable, code)
     * constructor leaves message null until handleException sets it.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return message;
        }

        public ResponeThrowable(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }

    /**
     * 服务器返回的错误
     */
    public class ServerException extends RuntimeException {
        public int code;
        public String message;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return message;
        }
    }

}
