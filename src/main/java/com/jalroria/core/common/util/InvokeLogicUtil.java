/*
 * Calls a method, chosen by name, on a new instance of a class loaded by name. It passes the user
 * data and, if one is given, a dto, and returns the method's result. getMethod finds the
 * two-argument form, and every failure reaches the caller as ThtfException.
 */
package com.jalroria.core.common.util;

import com.jalroria.common.model.UserData;
import com.jalroria.core.exception.ThtfException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class InvokeLogicUtil {
    public InvokeLogicUtil() {
    }

    public static Object process(String logicName,
                                 String methodName,
                                 UserData userData,
                                 Object dto) throws ThtfException {
        try {
            Object result = null;
            Class[] param = null;
            Object[] args = null;
            Class logicClass = Class.forName(logicName);

            Method method = null;
            // With a dto, the method takes (UserData, dto), and its second parameter is matched
            // against the dto's runtime type rather than looked up by exact signature.
            if (dto != null) {
                args = new Object[2];
                args[0] = userData;
                args[1] = dto;

                method=getMethod(logicClass,methodName,dto);
                result = method.invoke(logicClass.newInstance(), args);
            }else{
                // Without a dto, the method must take exactly one UserData parameter.
                param = new Class[1];
                param[0] = UserData.class;

                args = new Object[1];
                args[0] = userData;
                method = logicClass.getMethod(methodName, param);
                result = method.invoke(logicClass.newInstance(), args);
            }

            return result;
        } catch (InvocationTargetException e) {
          e.printStackTrace();
          // Exceptions thrown by the invoked method arrive wrapped, so a ThtfException cause is
          // rethrown as is and its message reaches the caller.
          if (e.getCause() instanceof ThtfException) {
            System.out.println("message:" + e.getCause().toString());
            throw (ThtfException) e.getCause();
          } else {
            throw new ThtfException();
          }
        } catch (Exception e) {
            e.printStackTrace();
            throw new ThtfException();
        }
    }
    //获取需要调用的带参方法
    public static Method getMethod(Class logicClass,String methodName,Object dto){
      Method[] methods =logicClass.getDeclaredMethods();
      for( int i=0;i<methods.length;i++){
        if(methods[i].getName().equals(methodName)){
          Class[] paramTypes=methods[i].getParameterTypes();
          if(paramTypes.length==2){
            // A match is the dto's own class, its direct superclass or an interface it declares
            // directly; deeper ancestors are not checked, and the first match in declaration order
            // wins.
            if(dto.getClass().equals(paramTypes[1])){
              return methods[i];
            }else if(dto.getClass().getSuperclass().equals(paramTypes[1])){
              return methods[i];
            }else{
              Class[] interfaces=dto.getClass().getInterfaces();
              for( int j=0;j<interfaces.length;j++){
                if(interfaces[j].equals(paramTypes[1])){
                  return methods[i];
                }
              }
            }
          }
        }
      }
      // Returns null when no two-argument method of that name fits.
      return null;
    }

}
