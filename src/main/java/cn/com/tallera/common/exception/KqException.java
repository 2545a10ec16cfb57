/*
 * Runtime exception that carries a numeric code and a message. Both come either from a KqRespCode
 * (formatted with params when given) or from the caller directly, and the constructors that take a
 * cause pass it to super. The message is kept in its own field, not passed to super, so the
 * overridden getMessage is what callers see. fillInStackTrace(boolean) lets a thrower drop the
 * stack trace it captured.
 */
package cn.com.tallera.common.exception;

import cn.com.tallera.common.model.KqRespCode;
import cn.hutool.core.util.StrUtil;

public class KqException extends RuntimeException{

    private final int code;
    /**
     * Super's own message stays null, because no constructor passes it on; getMessage below reads
     * only this field.
     */
    private final String message;

    public KqException(KqRespCode exceptionCode) {
        this.code = exceptionCode.getCode();
        this.message = exceptionCode.getMsg();
    }

    /**
     * An Object[] argument picks this overload, and separate String arguments pick the varargs one
     * below; both format the code's message with the params.
     */
    public KqException(KqRespCode exceptionCode, Object[] params) {
        this.code = exceptionCode.getCode();
        this.message = exceptionCode.getMsg(params);
    }

    public KqException(KqRespCode exceptionCode, String... params) {
        this.code = exceptionCode.getCode();
        this.message = exceptionCode.getMsg(params);
    }

    public KqException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public KqException(KqRespCode exceptionCode, Throwable cause) {
        super(cause);
        this.code = exceptionCode.getCode();
        this.message = exceptionCode.getMsg();
    }

    public KqException(KqRespCode exceptionCode, Object[] params, Throwable cause) {
        super(cause);
        this.code = exceptionCode.getCode();
        this.message = exceptionCode.getMsg(params);
    }

    public KqException(Throwable cause, KqRespCode exceptionCode, String... params) {
        super(cause);
        this.code = exceptionCode.getCode();
        this.message = exceptionCode.getMsg(params);
    }

    public KqException(int code, String message, Throwable cause) {
        super(cause);
        this.code = code;
        this.message = message;
    }

    /**
     * When the stored message is blank, scans every KqRespCode for the first one whose code equals
     * this code and returns its unformatted message. For example, new KqException(c.getCode(), "")
     * returns c.getMsg(). It returns null when no constant matches.
     */
    public String getMessage(){
        if (StrUtil.isNotBlank(message)){
            return message;
        }

        KqRespCode[] kqRespCodeArr = KqRespCode.values();
        for (KqRespCode kqRespCode : kqRespCodeArr) {
            if (code == kqRespCode.getCode()) {
                return kqRespCode.getMsg();
            }
        }

        return null;
    }

    /**
     * The constructors have already captured a trace; passing false replaces it with an empty
     * array. Returns this, so a caller can write throw new
     * KqException(...).fillInStackTrace(false).
     */
    public KqException fillInStackTrace(boolean shouldFill) {
        if (shouldFill) {
            fillInStackTrace();
        }
        else {
            setStackTrace(new StackTraceElement[0]);
        }
        return this;
    }

    public int getCode() {
        return code;
    }
}
