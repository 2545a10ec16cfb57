/*
 * Hystrix bad-request exception that also builds a KqException with the same code and message,
 * which toKqException returns.
 */
package cn.com.tallera.common.exception;

import com.netflix.hystrix.exception.HystrixBadRequestException;

public class KqHystrixBadRequestException extends HystrixBadRequestException {

    private KqException kqException;

    public KqHystrixBadRequestException(int code, String message) {
        super(message);
        this.kqException = new KqException(code,message);
    }

    public KqException toKqException(){
        return this.kqException;
    }

}
