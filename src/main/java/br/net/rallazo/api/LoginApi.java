package br.net.rallazo.api;

import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.API.LoginRetorno;
import br.net.rallazo.Class.API.ValidaLoginResponse;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Util.Functions;

/**
 * Authentication calls. login and validateLogin send a copy holding only the user and password.
 */
public class LoginApi extends ApiClientFactory {


    public static j.d_2<LoginRetorno> login(Login login) {
        Login acesso = new Login(login.getUsuario(), login.getSenha());
        return createLoginService().login(Functions.getAuthorization(), acesso);
    }

    public static j.d_2<ValidaLoginResponse> validateLogin(Login login) {
        Login acesso = new Login(login.getUsuario(), login.getSenha());
        return createLoginService().validateLogin(Functions.getAuthorization(), acesso);
    }

    /**
     * No credentials are sent; only the authorization header goes with the request.
     */
    public static j.d_2<ApiResponse> logout() {
        return createLoginService().logout(Functions.getAuthorization());
    }
}
