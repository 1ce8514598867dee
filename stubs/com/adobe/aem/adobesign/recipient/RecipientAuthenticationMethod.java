// Stand-in for AEM's API.
package com.adobe.aem.adobesign.recipient;

public enum RecipientAuthenticationMethod {
    WEB_IDENTITY
}
