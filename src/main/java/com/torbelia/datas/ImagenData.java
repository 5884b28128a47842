/*
 * Holds five public string fields for one image entry, with no behavior.
 */
package com.torbelia.datas;

public class ImagenData {
    public String pos;
    public String hint;
    public String ruta;
    public String respuesta;
    public String estado;
}
