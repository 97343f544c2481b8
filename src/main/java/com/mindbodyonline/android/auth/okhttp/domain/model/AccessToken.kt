/*
 * Declares AccessToken, a class with no members, fields or constructor parameters.
 */
package com.mindbodyonline.android.auth.okhttp.domain.model

class AccessToken
