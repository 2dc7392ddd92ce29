// Shared by the legacy onboarding pages: each action is a link the app's BrowserData handles.
function go(action, data) {
  var url = 'http://app.example/' + action;
  if (data !== undefined) url += '/' + encodeURIComponent(JSON.stringify(data));
  window.location.href = url;
  return false;
}
function plan() {
  return {gender: document.getElementById('gender').value, food: 'any', planCalorie: ''};
}
// Called by the app on back: leave the onboarding with the answers so far.
function handleSkip(from) { return go('skip', plan()); }
// Called by the app with a price: setIAPValues(plan, price, ...); a subscription's price comes as "price b;b micros".
function setIAPValues(slot, price) {
  var el = document.getElementById(slot);
  if (el) el.textContent = price.split('b;b')[0];
}
// Called by the app with the recognised speech.
function setVoiceText(text) { document.getElementById('voice').value = text; }
window.addEventListener('load', function () { go('refresh'); });
