package br.net.rallazo.api2;

import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.API.LoginRetorno;
import br.net.rallazo.Class.API.ValidaLoginResponse;
import br.net.rallazo.Class.Tecnico.Login;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit interface for authentication-related endpoints.
 * Covers login, login validation, and token generation.
 */
public interface AuthApi {

    /**
     * Logs the technician in.
     */
    @POST("comercial/logar/tecnico")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<LoginRetorno> login(
            @Header("Authorization") String authorization,
            @Body Login request);

    /**
     * Validates the technician's login.
     */
    @POST("comercial/valida_login/tecnico")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<ValidaLoginResponse> validateLogin(
            @Header("Authorization") String authorization,
            @Body Login request);

    /**
     * Generates a new authentication token.
     */
    @GET("auth/token/gerar")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<ApiResponse> generateToken(@Header("Authorization") String authorization);
}
