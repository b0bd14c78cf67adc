// Stand-in for the voice-assistant SDK's CustomSkill (the SDK is not served): a local handler of dialog requests.
package com.lorvato.aimybox.core

interface CustomSkill<TRequest, TResponse>
