// Stand-in for AEM's API.
package com.adobe.aem.adobesign.recipient;

public class RecipientSecurityOption {
}
