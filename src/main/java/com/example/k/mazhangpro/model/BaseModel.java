/*
 * Empty base that makes every model Serializable and a ConfigKit implementation.
 */
package com.example.k.mazhangpro.model;

import com.example.k.mazhangpro.kit.ConfigKit;

import java.io.Serializable;

public class BaseModel implements ConfigKit, Serializable {
}
