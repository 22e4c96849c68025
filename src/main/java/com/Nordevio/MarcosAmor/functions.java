/*
 * Holds static helper routines: scaling a view's position and size by height and width factors,
 * turning the device locale into a two-letter app language code, reading a localized string from a
 * literals table, and building an Android Uri through reflection. The only shared state is
 * mostCurrent, whose _main field supplies the SQL connection for _lee_literal and must be set
 * before that call.
 */
package com.Nordevio.MarcosAmor;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class functions {
private static functions mostCurrent = new functions();
public Common __c = null;
public static String  _thelink = "";
public main _main = null;
public imagenes _imagenes = null;
/**
 * Calling this always throws, so these routines are reached only through their static methods.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
// Scales a view's height/top by fh and width/left by fw, clamping top and left at 0.
public static String  _escalar(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,double _fh,double _fw) throws Exception{
// Casts truncate, e.g. height 100 with fh 1.5 becomes 150, and top 75 with fh 0.5 becomes 37.
_v.setHeight((int) (_v.getHeight()*_fh));
_v.setTop((int) (_v.getTop()*_fh));
if (_v.getTop()<0) { 
_v.setTop((int) (0));};
_v.setWidth((int) (_v.getWidth()*_fw));
_v.setLeft((int) (_v.getLeft()*_fw));
if (_v.getLeft()<0) { 
_v.setLeft((int) (0));};
return "";
}
// Maps the device's default ISO3 language to a two-letter app code, "EN" otherwise.
public static String  _getdefaultlanguage(anywheresoftware.b4a.BA _ba) throws Exception{
String _sl = "";
anywheresoftware.b4a.agraham.reflection.Reflection _locale = null;
_sl = "";
_locale = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Reflection calls Locale.getDefault with no arguments, then getISO3Language on the result, which
// gives three-letter codes such as "spa".
_locale.Target = (Object)(_locale.RunStaticMethod("java.util.Locale","getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null)));
_sl = BA.ObjectToString(_locale.RunMethod("getISO3Language"));
// Gives the index of the matching string, or falls to default when nothing matches; e.g. "deu"
// gives 4, which returns "GE".
switch (BA.switchObjectToInt(_sl,"spa","por","ita","fra","deu","rus")) {
case 0: {
if (true) return "ES";
 break; }
case 1: {
if (true) return "PT";
 break; }
case 2: {
if (true) return "IT";
 break; }
case 3: {
if (true) return "FR";
 break; }
case 4: {
if (true) return "GE";
 break; }
case 5: {
if (true) return "RU";
 break; }
default: {
if (true) return "EN";
 break; }
}
;
return "";
}
public static String  _lee_literal(anywheresoftware.b4a.BA _ba,String _idioma,String _cod) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
String _literal = "";
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Position 0 reads the first matching row only, and _idioma names the column to read.
_cursor.setObject(mostCurrent._main._sqllit.ExecQuery2("SELECT * FROM Literales WHERE Cod_Literal=?",new String[]{String.valueOf(_cod)}));
_cursor.setPosition((int) (0));
_literal = _cursor.GetString(_idioma);
_cursor.Close();
if (true) return _literal;
return "";
}
public static String  _process_globals() throws Exception{
_thelink = "";
return "";
}
public static Object  _createuri(anywheresoftware.b4a.BA _ba,String _url) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The explicit String parameter type selects the parse(String) method; the resulting Uri is
// returned as a plain Object.
_r.Target = _r.RunStaticMethod("android.net.Uri","parse",new Object[]{(Object)(_url)},new String[]{"java.lang.String"});
if (true) return _r.Target;
return null;
}
}
