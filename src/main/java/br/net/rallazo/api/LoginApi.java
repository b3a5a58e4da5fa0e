/*
 * Static wrappers for the login endpoints. Each returns an unexecuted Call with
 * Functions.getAuthorization() attached. The login calls send a new Login holding only username
 * and password.
 */
package br.net.rallazo.api;

import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.API.LoginRetorno;
import br.net.rallazo.Class.API.ValidaLoginResponse;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Util.Functions;

import retrofit2.Call;

public class LoginApi extends ApiClientFactory {


    public static Call<LoginRetorno> login(Login login) {
        Login acesso = new Login(login.getUsuario(), login.getSenha());
        return createLoginService().login(Functions.getAuthorization(), acesso);
    }

    public static Call<ValidaLoginResponse> validateLogin(Login login) {
        Login acesso = new Login(login.getUsuario(), login.getSenha());
        return createLoginService().validateLogin(Functions.getAuthorization(), acesso);
    }

    /**
     * Takes no credentials; only the authorization value is sent.
     */
    public static Call<ApiResponse> generateToken() {
        return createLoginService().generateToken(Functions.getAuthorization());
    }
}
