/*
 * Empty abstract base for the provider-specific payload in ResponseOrderContent.order_resp.
 */
package com.newland.core.bssp.server;

import java.io.Serializable;

public abstract class OrderResponse implements Serializable {
}
