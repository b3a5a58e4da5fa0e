/*
 * Holds the speed-test server settings as enum constants, and SERVER_PADRAO is the only one
 * defined. Each constant keeps a base url, download and upload paths, a ping host and coordinates.
 * The paths begin with a port, so they are meant to be appended to url. nome, tipoTeste and codigo
 * have no getters; codigo is reached only through toString.
 */
package br.net.rallazo.Enum;

import androidx.annotation.NonNull;

public enum ServidorTeste {

    SERVER_PADRAO(1, "Minha Conexao Online", TipoTesteVelocidade.SPEED_TESTE,"https://speedtest.example",
            ":8080/download?nocache=44241e16-634f-4bd8-90e4-940d62db41cb&size=%s&guid=6f5fac5b-d68b-4f1a-89d1-70aed7588b27",
            ":8080/upload?nocache=e7a0d19a-0649-4251-a8c2-97d501969806",
            "speedtest.example",
            "-20.6632672",
            "-43.7890971");

    private final Integer codigo;
    private final String nome;
    private final TipoTesteVelocidade tipoTeste;
    private final String url;
    private final String download;
    private final String upload;
    private final String ping;
    private final String latitude;
    private final String longitude;

    ServidorTeste(Integer codigo, String nome, TipoTesteVelocidade tipoServidorTeste, String url, String download, String upload, String ping, String latitude, String longitude) {
        this.codigo = codigo;
        this.nome  = nome;
        this.tipoTeste = tipoServidorTeste;
        this.url = url;
        this.download = download;
        this.upload = upload;
        this.ping = ping;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getUrl() {
        return url;
    }

    public String getDownload() {
        return download;
    }

    public String getUpload() {
        return upload;
    }

    public String getPing() { return ping; }

    /**
     * Returns the code as text, "1" for SERVER_PADRAO.
     */
    @NonNull
    @Override
    public String toString() {
        return codigo.toString();
    }
}
