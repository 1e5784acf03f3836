package com.zenvotec.enterprisevehicle.util;

/**
 * Codes for operation status. 协议返回码
 */
public interface StatusCodes {

    int CODE_OK = 0;// 成功（返回0）

    int CODE_PENDING = 1;// 进行中
  
    /**
     * Negative values mean the request did not succeed; -2 marks cancellation apart from error.
     */
    int CODE_ERROR = -1;// 错误(包括请求出错)

    int CODE_CANCELLED = -2; //（包括请求取消）
}
