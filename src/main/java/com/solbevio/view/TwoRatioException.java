/*
 * Unchecked exception carrying only a message, thrown for wrong child counts.
 */
package com.solbevio.view;

/**
 * 子控件数量不符合 TwoRatioLayout 要求时抛出
 */
public class TwoRatioException extends RuntimeException {
    public TwoRatioException(String message) {
        super(message);
    }

}
