/*
 * Fluent builder for a SOAP call: each setter stores its value and returns this, so the bean name,
 * method name and arguments can be chained.
 */
package com.example.k.mazhangpro.model;

public class SoapParamsModel extends BaseModel {
    String beanName;
    String methodName;
    Object[] params;

    public SoapParamsModel beanName(String beanName) {
        this.beanName = beanName;
        return this;
    }

    public SoapParamsModel methodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    /**
     * Calling params() with no arguments stores an empty array, not null.
     */
    public SoapParamsModel params(Object... params) {
        this.params = params;
        return this;
    }
}
