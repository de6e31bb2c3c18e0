package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

/**
 * Only the type is used (the cached users list); it has no members.
 */
public class User implements Serializable {
}
