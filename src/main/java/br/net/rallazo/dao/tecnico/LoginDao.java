/*
 * Stores the Login record locally in ObjectBox and reads it back, either by matching the user and
 * password fields or by taking the first stored entry.
 */
package br.net.rallazo.dao.tecnico;

import br.net.rallazo.App;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Class.Tecnico.LoginEntityInfo;

import io.objectbox.BoxStore;

public class LoginDao {
    private static io.objectbox.Box<Login> box;
    private static io.objectbox.Box<Login> getBox() {
        if (box == null) {
            BoxStore boxStore = App.getBoxStore();
            box = boxStore.boxFor(Login.class);
        }
        return box;
    }

    public static Login findByCredenciais(String usuario, String senha){
        try {
            // Both conditions must hold, because the builder joins consecutive conditions with
            // AND. Returns null when nothing matches or the query fails.
            return getBox().query().equal(LoginEntityInfo.usuario,usuario).equal(LoginEntityInfo.senha,senha).build().findFirst();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * On a query failure this returns a new empty Login rather than null, unlike findFirstLogin.
     * With an empty box both methods return null.
     */
    public static Login getFirstLogin(){
        try {
            return getBox().query().build().findFirst();
        }catch (Exception e){
            e.printStackTrace();
            return new Login();
        }
    }

    public static Login findFirstLogin(){
        try {
            return getBox().query().build().findFirst();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static void save(Login login){
        getBox().put(login);
    }

    public static void clear(){
        // Removes every stored login.
        getBox().removeAll();
    }
}
