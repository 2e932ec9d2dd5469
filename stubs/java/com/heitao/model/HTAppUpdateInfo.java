/*
 * Stand-in for the sign-in SDK's entity HTAppUpdateInfo; the stand-in sends it with no fields.
 */
package com.heitao.model;

public class HTAppUpdateInfo extends HTBaseEntity {
}
