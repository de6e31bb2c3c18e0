/*
 * Declares a service interface with no request methods.
 */
package com.valvatia.louyi.mvp.model.api.service;

public interface CommonService {

}
