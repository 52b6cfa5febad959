/*
 * Mutable holder of host and port strings, each null until it is set.
 */
package com.belvavik.olinking.base

class HostBean {
    var sealHost: String? = null
    var apiHost: String? = null
    var uCenterHost: String? = null
    var fileHost: String? = null
    var webHost: String? = null
    var operatePlatformHost: String? = null
    var openFireHost: String? = null
    var openFirePort: String? = null
    var microserviceHost: String? = null
}
