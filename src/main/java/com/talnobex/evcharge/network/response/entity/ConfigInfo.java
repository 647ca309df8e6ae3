/*
 * Groups connection settings as strings: host and port pairs for share, service, agreement and
 * websocket endpoints, plus a bucket name in ossBucket. Values are given all at once through the
 * nine-argument constructor or one at a time through setters, and the getters return them
 * unchanged. Unlike the other entities, it has no Gson annotations and does not implement
 * Serializable.
 */
package com.talnobex.evcharge.network.response.entity;

public class ConfigInfo {
    private String shareIP;
    /**
     * Ports are Strings, so numeric use needs Integer.parseInt, which throws NumberFormatException
     * on null or on non-digit text.
     */
    private String sharePort;
    private String serviceIP;
    private String servicePort;
    private String agreementIP;
    private String agreementPort;
    private String ossBucket;
    private String websocketIP;
    private String websocketPort;

    /**
     * All nine parameters are Strings, so passing two in the wrong order, such as a port where an
     * IP belongs, still compiles; nothing here checks the values.
     */
    public ConfigInfo(String shareIP, String sharePort, String serviceIP, String servicePort, String agreementIP, String agreementPort, String ossBucket, String websocketIP, String websocketPort) {
        this.shareIP = shareIP;
        this.sharePort = sharePort;
        this.serviceIP = serviceIP;
        this.servicePort = servicePort;
        this.agreementIP = agreementIP;
        this.agreementPort = agreementPort;
        this.ossBucket = ossBucket;
        this.websocketIP = websocketIP;
        this.websocketPort = websocketPort;
    }

    public String getAgreementIP() {
        return agreementIP;
    }

    public String getAgreementPort() {
        return agreementPort;
    }

    public String getOssBucket() {
        return ossBucket;
    }

    public String getServiceIP() {
        return serviceIP;
    }

    public String getServicePort() {
        return servicePort;
    }

    public String getShareIP() {
        return shareIP;
    }

    public String getSharePort() {
        return sharePort;
    }

    public String getWebsocketIP() {
        return websocketIP;
    }

    public String getWebsocketPort() {
        return websocketPort;
    }

    public void setAgreementIP(String agreementIP) {
        this.agreementIP = agreementIP;
    }

    public void setAgreementPort(String agreementPort) {
        this.agreementPort = agreementPort;
    }

    public void setOssBucket(String ossBucket) {
        this.ossBucket = ossBucket;
    }

    public void setServiceIP(String serviceIP) {
        this.serviceIP = serviceIP;
    }

    public void setServicePort(String servicePort) {
        this.servicePort = servicePort;
    }

    public void setShareIP(String shareIP) {
        this.shareIP = shareIP;
    }

    public void setSharePort(String sharePort) {
        this.sharePort = sharePort;
    }

    public void setWebsocketIP(String websocketIP) {
        this.websocketIP = websocketIP;
    }

    public void setWebsocketPort(String websocketPort) {
        this.websocketPort = websocketPort;
    }
}
