/*
 * Retrofit declaration of a single call: a GET on the base URL with format=json as the query.
 */
package app.vpn.client.api;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The IP-echo service: answers the caller's public address as {"ip": "..."}.
 */
public interface IpService {
    @GET("?format=json")
    Call<IpInfo> getIp();
}
