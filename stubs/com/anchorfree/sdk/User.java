// Stand-in for the VPN service SDK (not served by any registry): the signed-in user.
package com.anchorfree.sdk;

public class User {
}
