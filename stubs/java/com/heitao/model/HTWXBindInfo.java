/*
 * Stand-in for the sign-in SDK's entity HTWXBindInfo; the stand-in sends it with no fields.
 */
package com.heitao.model;

public class HTWXBindInfo extends HTBaseEntity {
}
