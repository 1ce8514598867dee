// Stand-in for AEM's API.
package com.adobe.aem.adobesign.recipient;

public class RecipientInfo {
    private String email;
    private RecipientSecurityOption securityOptions;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSecurityOptions(RecipientSecurityOption securityOptions) {
        this.securityOptions = securityOptions;
    }
}
