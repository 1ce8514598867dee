// Stand-in for AEM's API: only what GetSigners uses.
package com.adobe.aem.adobesign.recipient;

public enum RecipientAuthenticationMethod {
    WEB_IDENTITY
}
